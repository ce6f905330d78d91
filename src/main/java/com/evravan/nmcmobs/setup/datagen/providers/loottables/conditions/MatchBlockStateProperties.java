/*
 * Loot condition that passes when the context holds f_81461_ and the stored
 * StatePropertiesPredicate accepts that value through m_67667_. The predicate is fixed at
 * construction, either by builder() in code or by the Serializer. The Serializer writes the
 * predicate under "properties" with m_67666_ and reads it back from the same key with m_67679_, so
 * both methods must use the same key.
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions;

import com.evravan.nmcmobs.setup.init.ModCustomLootObjects;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.common.util.Lazy;

public class MatchBlockStateProperties implements LootItemCondition {
    public static final String REG_NAME = "match_block_state_properties";
    public static final Lazy<LootItemConditionType> TYPE = Lazy.of(ModCustomLootObjects.MATCH_BLOCK_STATE_PROPERTIES);

    /**
     * Set once per instance; the JSON "properties" field round-trips through it.
     */
    private final StatePropertiesPredicate stateProperties;

    public MatchBlockStateProperties(
            StatePropertiesPredicate stateProperties) {
        this.stateProperties = stateProperties;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return TYPE.get();
    }

    @Override
    public boolean test(LootContext lootContext) {
        // Returns false without calling the predicate when f_81461_ is absent from the context.
        return lootContext.m_78936_(LootContextParams.f_81461_) && stateProperties.m_67667_(lootContext.m_78953_(LootContextParams.f_81461_));
    }

    public static LootItemCondition.Builder builder(StatePropertiesPredicate blockProperty) {
        // Each build from the returned builder creates a new condition, and every condition shares
        // the same captured predicate object.
        return () -> new MatchBlockStateProperties(blockProperty);
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<MatchBlockStateProperties> {
        @Override
        public void m_6170_(JsonObject json, MatchBlockStateProperties condition, JsonSerializationContext jsonCtx) {
            json.add("properties", condition.stateProperties.m_67666_());
        }

        @Override
        public MatchBlockStateProperties m_7561_(JsonObject json, JsonDeserializationContext jsonCtx) {
            StatePropertiesPredicate statepropertiespredicate = StatePropertiesPredicate.m_67679_(json.get("properties"));
            return new MatchBlockStateProperties(statepropertiespredicate);
        }
    }
}
