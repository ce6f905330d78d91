// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    public static ListTag m_41163_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128437_("StoredEnchantments", 10) : new ListTag();
    }

    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        ListTag list = m_41163_(stack);
        ResourceLocation id = Registry.f_122825_.m_7981_(instance.f_44947_);
        if (id == null) id = instance.f_44947_.getRegistryName();
        String key = String.valueOf(id);
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // Ids are compared as raw strings here, so an entry stored without its namespace does
            // not match, unlike Minecraft, which parses both as resource locations.
            if (key.equals(entry.m_128461_("id"))) {
                if (entry.m_128451_("lvl") < instance.f_44948_) {
                    entry.m_128376_("lvl", (short) instance.f_44948_);
                }
                found = true;
                break;
            }
        }
        if (!found) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", key);
            entry.m_128376_("lvl", (short) instance.f_44948_);
            list.add(entry);
        }
        stack.m_41784_().m_128365_("StoredEnchantments", list);
    }
}
