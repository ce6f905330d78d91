/*
 * Gives every LivingEntity an integer freeze counter kept in its synced entity data and exposed
 * through LivingEntityDuck. The slot is defined when the entity defines its synced data. It is
 * written to the save compound under "nmcmobs$frozen" after the entity's own save data, and read
 * back after its own load. Callers set a count, call tickFreeze to lower it, and check isFrozen,
 * which holds only while the count is above zero.
 */
package com.evravan.nmcmobs.mixin;

import com.evravan.nmcmobs.ducks.LivingEntityDuck;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
abstract class LivingEntityMixin extends Entity implements LivingEntityDuck {
    /**
     * Created once for LivingEntity, so every living entity carries this slot; addFrozen defines
     * it before any other method here reads or writes it.
     */
    private static final EntityDataAccessor<Integer> NMCMOBS_FROZEN = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);

    protected LivingEntityMixin(EntityType<?> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Override
    public void setFrozen(int ticks) {
        f_19804_.m_135381_(NMCMOBS_FROZEN, ticks);
    }

    @Override
    public boolean isFrozen() {
        return f_19804_.m_135370_(NMCMOBS_FROZEN) > 0;
    }

    @Override
    public void tickFreeze() {
        // Lowers the count by exactly one per call; from 1, one call leaves 0 and isFrozen turns
        // false.
        f_19804_.m_135381_(NMCMOBS_FROZEN, f_19804_.m_135370_(NMCMOBS_FROZEN) - 1);
    }

    @Inject(method = "defineSynchedData()V", at = @At("HEAD"))
    private void addFrozen(CallbackInfo ci) {
        this.f_19804_.m_135372_(NMCMOBS_FROZEN, 0);
    }

    @Inject(method = "addAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("RETURN"))
    private void writeExtra(CompoundTag compound, CallbackInfo ci) {
        compound.m_128405_("nmcmobs$frozen", this.f_19804_.m_135370_(NMCMOBS_FROZEN));
    }

    @Inject(method = "readAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("RETURN"))
    private void readExtra(CompoundTag compound, CallbackInfo ci) {
        this.f_19804_.m_135381_(NMCMOBS_FROZEN, compound.m_128451_("nmcmobs$frozen"));
    }

    @Override
    public void unFreeze() {
        this.f_19804_.m_135381_(NMCMOBS_FROZEN, 0);
    }
}
