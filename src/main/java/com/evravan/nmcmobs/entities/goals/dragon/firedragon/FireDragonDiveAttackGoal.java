/*
 * Fire dragon dive attack that keeps DragonDiveAttackGoal's behaviour and only defines the impact.
 * The target takes 4 damage from the dragon and gets m_20254_(20), and setDive(false) ends the
 * dive.
 */
package com.evravan.nmcmobs.entities.goals.dragon.firedragon;

import com.evravan.nmcmobs.entities.goals.dragon.DragonDiveAttackGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class FireDragonDiveAttackGoal extends DragonDiveAttackGoal
{
	public FireDragonDiveAttackGoal(AbstractDragonEntity dragon) 
	{
		super(dragon);
	}

	@Override
	protected void onImpact(LivingEntity target) 
	{
		target.m_6469_(DamageSource.m_19370_(dragon), 4.0F);
		target.m_20254_(20);
		dragon.setDive(false);
	}
}
