/*
 * Loot condition with no settings that passes only when the context holds f_81455_ and that value
 * is a Player. The constructor is private, so builder() and the Serializer are the only ways to
 * create it. The Serializer writes nothing and reads nothing, so its JSON form is just its
 * registered type.
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions;

import com.evravan.nmcmobs.setup.init.ModCustomLootObjects;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.common.util.Lazy;

public class DestroyedByPlayer implements LootItemCondition {
    public static final String REG_NAME = "destroyed_by_player";
    /**
     * Lazy waits until the first TYPE.get() in m_7940_ to read the supplier, then caches the
     * result.
     */
    public static final Lazy<LootItemConditionType> TYPE = Lazy.of(ModCustomLootObjects.DESTROYED_BY_PLAYER);

    private DestroyedByPlayer() {
    }

    @Override
    public LootItemConditionType m_7940_() {
        return TYPE.get();
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        // Declares f_81455_ as the one context parameter that test reads.
        return ImmutableSet.of(LootContextParams.f_81455_);
    }

    @Override
    public boolean test(LootContext lootContext) {
        // The m_78936_ check comes first, so a context without f_81455_ returns false before
        // m_78953_ is called.
        return lootContext.m_78936_(LootContextParams.f_81455_) && lootContext.m_78953_(LootContextParams.f_81455_) instanceof Player;
    }

    public static LootItemCondition.Builder builder() {
        return DestroyedByPlayer::new;
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<DestroyedByPlayer> {
        @Override
        public void m_6170_(JsonObject json, DestroyedByPlayer condition, JsonSerializationContext jsonCtx) { /*noop*/
        }

        @Override
        public DestroyedByPlayer m_7561_(JsonObject json, JsonDeserializationContext jsonCtx) {
            return new DestroyedByPlayer();
        }
    }
}
