/*
 * Plays out a raptor's landing after a leap. Once isJumpingAnim is set and m_20096_ is true,
 * m_8056_ swaps the jump flag for the landing flag and m_8037_ counts calls up to 33. On the 16th
 * call the raptor turns to its target, and if m_20280_ is below 4 it hurts the target and applies
 * immobility.
 */
package com.evravan.nmcmobs.entities.goals.velociraptor;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class VelociraptorLandGoal extends Goal 
{
	private int ANIMATION_TIME = 33;
	private int animation = 0;
	private VelociraptorEntity entity;

	public VelociraptorLandGoal(VelociraptorEntity e) 
	{
		entity = e;
	}

	@Override
	public boolean m_8036_() 
	{
		if (entity.isJumpingAnim() && entity.m_20096_())
		{
			return true;
		}
		return false;
	}

	@Override
	public void m_8056_() 
	{
		// Clearing the jump flag here keeps m_8036_ from accepting again as soon as this landing
		// ends.
		entity.setJumpingAnimation(false);
		entity.setJumpingLand(true);
		// The same goal instance serves every landing, so the counter must restart from zero each
		// time.
		animation = 0;
	}

	@Override
	public void m_8041_() 
	{
		entity.setJumpingLand(false);
	}

	@Override
	public void m_8037_() 
	{
		animation++;

		LivingEntity target = entity.m_5448_();
		if (target != null)
		{
			// Impact frame of the landing animation
			if (animation == 16)
			{
	 			EntityHelper.faceEntity(entity, target, 360000, 360000);
				double dist = target.m_20280_(entity);
				if (dist < 4)
				{
					target.m_6469_(DamageSource.m_19370_(entity), 1000);
					// MobEffectInstance takes 100 as the duration and 0 as the amplifier; this
					// runs at most once per landing because the counter equals 16 on one call
					// only.
					target.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 100, 0));
				}
			}
		}
	}

	@Override
	public boolean m_8045_() 
	{
		// With 33 as the limit, the goal ends after the 33rd m_8037_ call, so the impact on call
		// 16 falls about halfway through.
		return animation < ANIMATION_TIME;
	}

}
