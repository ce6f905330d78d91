// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableReference extends LootPoolSingletonContainer {
    public final ResourceLocation f_79754_;

    public LootTableReference(ResourceLocation name, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(weight, quality, conditions, functions);
        this.f_79754_ = name;
    }

    @Override
    public void m_6948_(Consumer<ItemStack> consumer, LootContext context) {
        context.m_78940_(this.f_79754_).m_79131_(context, consumer);
    }

    @Override
    public void m_6165_(ValidationContext context) {
        if (context.m_79362_(this.f_79754_)) {
            context.m_79357_("Table " + this.f_79754_ + " is recursively called");
            return;
        }
        super.m_6165_(context);
        LootTable table = context.m_79379_(this.f_79754_);
        if (table == null) {
            context.m_79357_("Unknown loot table called " + this.f_79754_);
        } else {
            table.m_79136_(context.m_79359_("->{" + this.f_79754_ + "}", this.f_79754_));
        }
    }

    public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name) {
        return m_79687_((weight, quality, conditions, functions) -> new LootTableReference(name, weight, quality, conditions, functions));
    }
}
