// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.functions;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final LootItemCondition[] f_80676_;
    private final Predicate<LootContext> compositePredicates;

    protected LootItemConditionalFunction(LootItemCondition[] conditions) {
        this.f_80676_ = conditions;
        this.compositePredicates = LootItemConditions.m_81834_(conditions);
    }

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        return this.compositePredicates.test(context) ? this.m_7372_(stack, context) : stack;
    }

    protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

    @Override
    public void m_6169_(ValidationContext context) {
        LootItemFunction.super.m_6169_(context);
        for (int i = 0; i < this.f_80676_.length; i++) {
            this.f_80676_[i].m_6169_(context.m_79365_(".conditions[" + i + "]"));
        }
    }

    protected static Builder<?> m_80683_(Function<LootItemCondition[], LootItemFunction> constructor) {
        return new DummyBuilder(constructor);
    }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final List<LootItemCondition> conditions = Lists.newArrayList();

        public T m_6509_(LootItemCondition.Builder condition) {
            this.conditions.add(condition.m_6409_());
            return this.m_6477_();
        }

        protected abstract T m_6477_();

        protected LootItemCondition[] m_80699_() {
            return this.conditions.toArray(new LootItemCondition[0]);
        }
    }

    static final class DummyBuilder extends Builder<DummyBuilder> {
        private final Function<LootItemCondition[], LootItemFunction> constructor;

        DummyBuilder(Function<LootItemCondition[], LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        @Override
        protected DummyBuilder m_6477_() {
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return this.constructor.apply(this.m_80699_());
        }
    }

    public abstract static class Serializer<T extends LootItemConditionalFunction> implements net.minecraft.world.level.storage.loot.Serializer<T> {
        @Override
        public void m_6170_(JsonObject json, T function, JsonSerializationContext context) {
            if (function.f_80676_.length > 0) {
                json.add("conditions", context.serialize(function.f_80676_));
            }
        }

        @Override
        public final T m_7561_(JsonObject json, JsonDeserializationContext context) {
            LootItemCondition[] conditions = json.has("conditions")
                    ? context.deserialize(json.get("conditions"), LootItemCondition[].class) : new LootItemCondition[0];
            return this.m_6821_(json, context, conditions);
        }

        public abstract T m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions);
    }
}
