// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    ARMOR {
        @Override
        public boolean m_7454_(Item item) {
            return false;
        }
    },
    WEAPON {
        @Override
        public boolean m_7454_(Item item) {
            return item instanceof SwordItem;
        }
    },
    DIGGER {
        @Override
        public boolean m_7454_(Item item) {
            return false;
        }
    },
    BREAKABLE {
        @Override
        public boolean m_7454_(Item item) {
            return item.m_41465_();
        }
    },
    VANISHABLE {
        @Override
        public boolean m_7454_(Item item) {
            return item.m_41465_();
        }
    };

    public abstract boolean m_7454_(Item item);
}
