/*
 * Bite attack for the fire dragon, built on BasicAttackGoal. The constructor passes 7, 10 and 2 to
 * the base class and sets range to m_20205_() times 1.4, so a value of 3 gives 4.2. m_8036_ defers
 * to the base check only for a grounded, idle dragon with no cake. onAttack deals 3 damage and
 * applies m_20254_(3) to the target.
 */
package com.evravan.nmcmobs.entities.goals.dragon.firedragon;

import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FireDragonBiteGoal extends BasicAttackGoal
{
	private FireDragonEntity entity;
	
	public FireDragonBiteGoal(FireDragonEntity entity)
	{
		super(entity, 7, 10, 2);
		this.entity = entity;
		this.range = entity.m_20205_() * 1.4F;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}
	
	@Override
	public boolean m_8036_()
	{
		// While cake is set, no bite can start, whatever the base check would say.
		if(entity.cake != null)
			return false;
		
		if(!entity.isEntityFlying() && !entity.isDoingStuff())
			return super.m_8036_();
		
		return false;
	}

	@Override
	public void setAttack(boolean flag) 
	{
		entity.setBiting(flag);
	}

	@Override
	public void onAttack(LivingEntity target) 
	{
		target.m_6469_(DamageSource.m_19370_(entity), 3);
		target.m_20254_(3);
	}

	@Override
	public void playSound() 
	{
		entity.m_5496_(SoundInit.soundMap.get("dragon_bite"), 1.0F, NMCUtility.getRandomPitch());
	}
}
