/*
 * Defines a harmful effect that, on the durations chosen by m_6584_, re-applies two vanilla
 * effects to players for 22 ticks each. Their strength rises with how much of this effect remains,
 * so it weakens as it runs down.
 */
package com.evravan.nmcmobs.effects;

import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class PishedAsAFartEffect extends MobEffect
{
    public PishedAsAFartEffect()
    {
        super(MobEffectCategory.HARMFUL, 8104786);
    }

    public void m_6742_(LivingEntity entity, int amplifier)
    {
        // Non-player entities are ignored entirely.
        if(entity instanceof Player)
        {
            //Stronger effects the longer the remaining duration
            int duration = entity.m_21124_(ModEffects.PISHED_AS_A_FART.get()).m_19557_();
            int effectAmplifier;
            // Thresholds are inclusive: 400 ticks or fewer gives amplifier 0, 401 to 1400 gives 1,
            // and above 1400 gives 2.
            if(duration <= 400)
            {
                effectAmplifier = 0;
            }
            else if(duration <= 1400)
            {
                effectAmplifier = 1;
            }
            else
            {
                effectAmplifier = 2;
            }

            // 22 ticks exceeds the 20-tick spacing m_6584_ gives at amplifier 0, so each
            // re-application lands before the previous one runs out.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 22, effectAmplifier));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 22, effectAmplifier));
        }
    }

    public boolean m_6584_ ( int duration, int amplifier){
        // Spacing is 20 >> amplifier: 20, 10, 5, 2, 1 for amplifiers 0 to 4; from 5 the shift
        // gives 0, and the else branch returns true instead of taking a modulo by zero.
        int i = 20 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
