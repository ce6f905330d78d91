/*
 * Defines a harmful bleeding effect with a shared damage source and a helper that stacks the
 * effect on repeated application.
 */
package com.evravan.nmcmobs.effects;

import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class BleedingEffect extends MobEffect {
    public static final DamageSource DAMAGE_SOURCE = new DamageSource("Bleeding");

    public BleedingEffect(int liquidColorIn) {
        super(MobEffectCategory.HARMFUL, liquidColorIn);
    }

    /**
     * Each call applies bleeding with the given duration and one amplifier level above the current
     * one, so three calls while it stays active give amplifiers 0, 1 and 2.
     */
    public static void applyBleed(LivingEntity living, int duration) {
        int amplifier = 0;
        // When m_21023_ reports the effect present, its amplifier is read and raised by one;
        // otherwise the amplifier stays 0.
        if (living.m_21023_(ModEffects.BLEEDING.get())) {
            amplifier = living.m_21124_(ModEffects.BLEEDING.get()).m_19564_();
            amplifier++;
        }
        living.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), duration, amplifier));
    }
}
