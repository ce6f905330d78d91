/*
 * Melee attack goal for the Garbage that hits the target through m_7327_, switches the attacking
 * arm after each hit and plays the attack sound once when the goal starts.
 */
package com.evravan.nmcmobs.entities.goals.garbage;

import com.evravan.nmcmobs.entities.hostile.GarbageEntity;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.entity.LivingEntity;

public class GarbageAttackGoal extends GarbageAction
{

	public GarbageAttackGoal(GarbageEntity entity, int animationKey, int animationLength,
							 int nbAttack, int cooldown)
	{
		super(entity, animationKey, animationLength, nbAttack, cooldown);
		range = 4f;
	}
	
	
	public int fullDuration = ANIMATION_TIME * 2;
	
	/**
	 * With no target, or with a target at squared distance 16 or more (4 blocks), the goal runs
	 * until fullDuration, twice ANIMATION_TIME; a closer target ends it after one ANIMATION_TIME.
	 */
	@Override
	public boolean m_8045_()
	{
		LivingEntity target = garbage.m_5448_();
		if (target == null)
			return ANIMATION_TIMER < fullDuration;
		else
		{
			if (garbage.m_20280_(target) >= 16)
				return ANIMATION_TIMER < fullDuration;
			else
				return ANIMATION_TIMER < ANIMATION_TIME;
		}
	}
	
	@Override
	protected void setAttack(boolean flag)
	{
		garbage.setAttacking(flag);
	}
	
	@Override
	protected void onAttack(LivingEntity target)
	{
		target.f_19802_ = 0;
		this.garbage.m_7327_(target);
		garbage.updateLastAttackingArm();
		// If getLastAttackingArm returns 1 the new arm is 2, and 2 gives 1.
		garbage.setAttackingArm((garbage.getLastAttackingArm() % 2) + 1);
	}
	
	@Override
	public void m_8056_() 
	{
		super.m_8056_();
		this.garbage.m_5496_(this.garbage.getAttackSound(), 1.0F, NMCUtility.getRandomPitch());
	}
	
	@Override
	protected void playSound()
	{}
}
