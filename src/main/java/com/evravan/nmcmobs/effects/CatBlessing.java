/*
 * Defines a neutral effect with a caller-chosen colour and no behaviour of its own.
 */
package com.evravan.nmcmobs.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CatBlessing extends MobEffect
{
    public CatBlessing(int liquidColorIn)
    {
        super(MobEffectCategory.NEUTRAL, liquidColorIn);
    }
}
