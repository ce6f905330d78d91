// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemDamageFunction extends LootItemConditionalFunction {
    final NumberProvider damage;
    final boolean add;

    SetItemDamageFunction(LootItemCondition[] conditions, NumberProvider damage, boolean add) {
        super(conditions);
        this.damage = damage;
        this.add = add;
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return LootItemFunctions.f_80742_;
    }

    @Override
    public ItemStack m_7372_(ItemStack stack, LootContext context) {
        int max = stack.m_41776_();
        // Tests only that max damage is positive and skips without a word otherwise, whereas
        // vanilla requires a damageable item, which excludes an Unbreakable one, and logs a
        // warning.
        if (max > 0) {
            float base = this.add ? 1.0F - (float) stack.m_41773_() / max : 0.0F;
            float left = 1.0F - Math.max(0.0F, Math.min(1.0F, this.damage.m_142688_(context) + base));
            stack.m_41721_((int) Math.floor(left * max));
        }
        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> m_165430_(NumberProvider damage) {
        return m_80683_(conditions -> new SetItemDamageFunction(conditions, damage, false));
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<SetItemDamageFunction> {
        @Override
        public void m_6170_(JsonObject json, SetItemDamageFunction function, JsonSerializationContext context) {
            super.m_6170_(json, function, context);
            json.add("damage", context.serialize(function.damage));
            json.addProperty("add", function.add);
        }

        @Override
        public SetItemDamageFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions) {
            // A missing "damage" key gives a null provider here, unlike vanilla, which throws a
            // syntax error.
            NumberProvider damage = context.deserialize(json.get("damage"), NumberProvider.class);
            return new SetItemDamageFunction(conditions, damage, json.has("add") && json.get("add").getAsBoolean());
        }
    }
}
