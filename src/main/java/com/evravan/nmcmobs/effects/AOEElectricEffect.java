/*
 * Defines a harmful effect with a caller-chosen colour and no behaviour of its own, plus one
 * shared DamageSource whose message id is "AOE Electric Blast".
 */
package com.evravan.nmcmobs.effects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AOEElectricEffect extends MobEffect {
    public static final DamageSource DAMAGE_SOURCE = new DamageSource("AOE Electric Blast");

    public AOEElectricEffect(int liquidColorIn) {
        super(MobEffectCategory.HARMFUL, liquidColorIn);
    }
}
