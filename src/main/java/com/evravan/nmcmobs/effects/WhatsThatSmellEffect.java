/*
 * Defines a harmful effect that hurts players with a share of their maximum health and sometimes
 * adds three vanilla effects. This only happens each time m_6742_ runs with the level's f_46443_
 * flag false. m_6385_ is overridden empty, so no attribute modifiers are added, and m_6584_ spaces
 * runs by 20 >> amplifier.
 */
package com.evravan.nmcmobs.effects;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

public class WhatsThatSmellEffect extends MobEffect
{
    /**
     * Created with the effect object and shared by every call on it.
     */
    private final Random rand = new Random();

    public WhatsThatSmellEffect()
    {
        super(MobEffectCategory.HARMFUL, 8104786);
    }

    public void m_6742_(LivingEntity entity, int amplifier)
    {
        if(entity instanceof Player && !entity.f_19853_.f_46443_)
        {
            float maxHealth = entity.m_21233_();
            // Damage is 1% of maximum health per run, e.g. 0.2 at a maximum of 20, whatever the
            // amplifier.
            entity.m_6469_(DamageSource.f_19319_, maxHealth * 0.01f);

            // nextInt(100) yields 0 to 99 and the test passes for 0, 1, 2 and 3, a 4 in 100 chance
            // per run.
            if(rand.nextInt(100) <= 3)
            {
                applyPotionIfNotExist(entity, MobEffects.f_19597_, 40, 2);
                applyPotionIfNotExist(entity, MobEffects.f_19610_, 60, 1);
                applyPotionIfNotExist(entity, MobEffects.f_19604_, 200, 1);
            }
        }
    }

    private void applyPotionIfNotExist(LivingEntity entity, MobEffect potionEffect, int duration, int amplifier)
    {
        entity.m_7292_(new MobEffectInstance(potionEffect, duration, amplifier));
    }

    @Override
    public void m_6385_(LivingEntity entityLivingBaseIn, AttributeMap attributeMapIn, int amplifier)
    {
        //Applies no attribute modifiers
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        // Same spacing rule as PishedAsAFartEffect: 20, 10, 5, 2, 1 for amplifiers 0 to 4, then
        // true for every duration.
        int i = 20 >> amplifier;
        if (i > 0)
        {
            return duration % i == 0;
        }
        else
        {
            return true;
        }
    }
}
