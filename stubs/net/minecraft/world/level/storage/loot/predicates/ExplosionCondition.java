// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Set;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ExplosionCondition implements LootItemCondition {
    static final ExplosionCondition INSTANCE = new ExplosionCondition();

    private ExplosionCondition() {
    }

    @Override
    public LootItemConditionType m_7940_() {
        return LootItemConditions.f_81821_;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        return ImmutableSet.of(LootContextParams.f_81464_);
    }

    @Override
    public boolean test(LootContext context) {
        Float radius = context.m_78953_(LootContextParams.f_81464_);
        return radius == null || context.m_78933_().nextFloat() <= 1.0F / radius;
    }

    public static LootItemCondition.Builder m_81661_() {
        return () -> INSTANCE;
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<ExplosionCondition> {
        @Override
        public void m_6170_(JsonObject json, ExplosionCondition condition, JsonSerializationContext context) {
        }

        @Override
        public ExplosionCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
            return INSTANCE;
        }
    }
}
