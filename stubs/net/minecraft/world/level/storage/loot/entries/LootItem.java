// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    public final Item f_79564_;

    public LootItem(Item item, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(weight, quality, conditions, functions);
        this.f_79564_ = item;
    }

    @Override
    public void m_6948_(Consumer<ItemStack> consumer, LootContext context) {
        consumer.accept(new ItemStack(this.f_79564_));
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        Item it = item.m_5456_();
        return m_79687_((weight, quality, conditions, functions) -> new LootItem(it, weight, quality, conditions, functions));
    }
}
