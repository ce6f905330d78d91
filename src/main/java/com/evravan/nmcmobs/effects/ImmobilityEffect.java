/*
 * Defines a harmful effect with a caller-chosen colour and no behaviour of its own.
 */
package com.evravan.nmcmobs.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ImmobilityEffect extends MobEffect
{
    public ImmobilityEffect(int liquidColorIn)
    {
        super(MobEffectCategory.HARMFUL, liquidColorIn);
    }
}
