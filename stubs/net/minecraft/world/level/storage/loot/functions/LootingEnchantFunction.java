// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.functions;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Set;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootingEnchantFunction extends LootItemConditionalFunction {
    final NumberProvider value;
    final int limit;

    LootingEnchantFunction(LootItemCondition[] conditions, NumberProvider value, int limit) {
        super(conditions);
        this.value = value;
        this.limit = limit;
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return LootItemFunctions.f_80741_;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        return ImmutableSet.of(LootContextParams.f_81458_);
    }

    @Override
    public ItemStack m_7372_(ItemStack stack, LootContext context) {
        if (context.m_78953_(LootContextParams.f_81458_) instanceof LivingEntity) {
            int looting = context.getLootingModifier();
            if (looting == 0) {
                return stack;
            }
            int count = stack.m_41613_() + Math.round(looting * this.value.m_142688_(context));
            stack.m_41764_(this.limit > 0 ? Math.min(this.limit, count) : count);
        }
        return stack;
    }

    public static Builder m_165229_(NumberProvider value) {
        return new Builder(value);
    }

    public static class Builder extends LootItemConditionalFunction.Builder<Builder> {
        private final NumberProvider count;
        /**
         * Vanilla's Builder can set a limit, but this stub cannot, so built functions get 0, which
         * the code above treats as no cap.
         */
        private int limit;

        public Builder(NumberProvider count) {
            this.count = count;
        }

        @Override
        protected Builder m_6477_() {
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return new LootingEnchantFunction(this.m_80699_(), this.count, this.limit);
        }
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<LootingEnchantFunction> {
        @Override
        public void m_6170_(JsonObject json, LootingEnchantFunction function, JsonSerializationContext context) {
            super.m_6170_(json, function, context);
            json.add("count", context.serialize(function.value));
            if (function.limit > 0) {
                json.add("limit", context.serialize(function.limit));
            }
        }

        @Override
        public LootingEnchantFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions) {
            int limit = json.has("limit") ? json.get("limit").getAsInt() : 0;
            // A missing "count" key gives a null provider here, whereas vanilla rejects the JSON
            // with a syntax error.
            return new LootingEnchantFunction(conditions, context.deserialize(json.get("count"), NumberProvider.class), limit);
        }
    }
}
