// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SmeltItemFunction extends LootItemConditionalFunction {
    SmeltItemFunction(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return LootItemFunctions.f_80740_;
    }

    // The stand-in has no furnace recipes, so nothing has a smelted form and the stack is kept.
    @Override
    public ItemStack m_7372_(ItemStack stack, LootContext context) {
        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> m_81271_() {
        return m_80683_(SmeltItemFunction::new);
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<SmeltItemFunction> {
        @Override
        public SmeltItemFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions) {
            return new SmeltItemFunction(conditions);
        }
    }
}
