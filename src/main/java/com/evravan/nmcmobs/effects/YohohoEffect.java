/*
 * Defines a harmful mob effect that takes a colour and a public, changeable power level, with one
 * static damage source named Yohoho shared by every instance.
 */
package com.evravan.nmcmobs.effects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YohohoEffect extends MobEffect {
	public static final DamageSource DAMAGE_SOURCE = new DamageSource("Yohoho");
	public int power = 0;
	
	public YohohoEffect(int liquidColorIn, int power) {
		super(MobEffectCategory.HARMFUL, liquidColorIn);
		this.power = power;
	}
}
