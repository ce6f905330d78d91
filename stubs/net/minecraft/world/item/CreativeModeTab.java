// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class CreativeModeTab {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    public static final CreativeModeTab TAB_SEARCH = new CreativeModeTab("search") {
        @Override
        public ItemStack m_6976_() {
            // The search tab's icon is empty here, unlike Minecraft, where it is a compass.
            return ItemStack.f_41583_;
        }
    };
    private final String langId;
    private final Component displayName;
    private ItemStack iconItemStack;

    public CreativeModeTab(String label) {
        this.langId = label;
        this.displayName = new TranslatableComponent("itemGroup." + label);
        this.iconItemStack = ItemStack.f_41583_;
        TABS.add(this);
    }

    public Component m_40786_() {
        return displayName;
    }

    public abstract ItemStack m_6976_();

    @Override
    public String toString() {
        return "CreativeModeTab[" + langId + "]";
    }
}
