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

public class LootItemKilledByPlayerCondition implements LootItemCondition {
    static final LootItemKilledByPlayerCondition INSTANCE = new LootItemKilledByPlayerCondition();

    private LootItemKilledByPlayerCondition() {
    }

    @Override
    public LootItemConditionType m_7940_() {
        return LootItemConditions.f_81816_;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        return ImmutableSet.of(LootContextParams.f_81456_);
    }

    @Override
    public boolean test(LootContext context) {
        return context.m_78936_(LootContextParams.f_81456_);
    }

    public static LootItemCondition.Builder m_81901_() {
        return () -> INSTANCE;
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemKilledByPlayerCondition> {
        @Override
        public void m_6170_(JsonObject json, LootItemKilledByPlayerCondition condition, JsonSerializationContext context) {
        }

        @Override
        public LootItemKilledByPlayerCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
            return INSTANCE;
        }
    }
}
