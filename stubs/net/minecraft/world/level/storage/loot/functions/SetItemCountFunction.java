// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    final NumberProvider value;
    final boolean add;

    SetItemCountFunction(LootItemCondition[] conditions, NumberProvider value, boolean add) {
        super(conditions);
        this.value = value;
        this.add = add;
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return LootItemFunctions.f_80736_;
    }

    @Override
    public ItemStack m_7372_(ItemStack stack, LootContext context) {
        int count = this.value.m_142683_(context);
        stack.m_41764_(this.add ? stack.m_41613_() + count : count);
        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) {
        return m_80683_(conditions -> new SetItemCountFunction(conditions, value, false));
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<SetItemCountFunction> {
        @Override
        public void m_6170_(JsonObject json, SetItemCountFunction function, JsonSerializationContext context) {
            super.m_6170_(json, function, context);
            json.add("count", context.serialize(function.value));
            json.addProperty("add", function.add);
        }

        @Override
        public SetItemCountFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions) {
            // A missing "count" key gives a null provider in this stub, whereas vanilla throws a
            // syntax error naming the missing key.
            NumberProvider value = context.deserialize(json.get("count"), NumberProvider.class);
            return new SetItemCountFunction(conditions, value, json.has("add") && json.get("add").getAsBoolean());
        }
    }
}
