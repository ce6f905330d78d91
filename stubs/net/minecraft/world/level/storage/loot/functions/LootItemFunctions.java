// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;

public class LootItemFunctions {
    public static final BiFunction<ItemStack, LootContext, ItemStack> f_80735_ = (stack, context) -> stack;
    /**
     * Only four function types are registered here, whereas vanilla registers every built-in one,
     * such as set_nbt or enchant_randomly.
     */
    public static final LootItemFunctionType f_80736_ = m_80762_("set_count", new SetItemCountFunction.Serializer());
    public static final LootItemFunctionType f_80740_ = m_80762_("furnace_smelt", new SmeltItemFunction.Serializer());
    public static final LootItemFunctionType f_80741_ = m_80762_("looting_enchant", new LootingEnchantFunction.Serializer());
    public static final LootItemFunctionType f_80742_ = m_80762_("set_damage", new SetItemDamageFunction.Serializer());

    private static LootItemFunctionType m_80762_(String name, Serializer<? extends LootItemFunction> serializer) {
        return Registry.m_122965_(Registry.f_122876_, new ResourceLocation(name), new LootItemFunctionType(serializer));
    }

    public static BiFunction<ItemStack, LootContext, ItemStack> m_80770_(BiFunction<ItemStack, LootContext, ItemStack>[] functions) {
        if (functions.length == 0) {
            return f_80735_;
        }
        return (stack, context) -> {
            for (BiFunction<ItemStack, LootContext, ItemStack> function : functions) {
                stack = function.apply(stack, context);
            }
            return stack;
        };
    }
}
