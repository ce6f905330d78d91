/*
 * Launches a grounded raptor at a target that is neither too near nor too far. m_8036_ accepts on
 * a one-in-ten roll when the block ahead matches the state checked below, and m_8056_ sets a
 * velocity, faces the target, calls m_26573_ on the navigator and sets the jump flag that
 * VelociraptorLandGoal picks up. Because m_8045_ returns false, each leap is a single m_8056_
 * call.
 */
package com.evravan.nmcmobs.entities.goals.velociraptor;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class VelociraptorLeapGoal extends Goal 
{
	private VelociraptorEntity entity;

	public VelociraptorLeapGoal(VelociraptorEntity entity) 
	{
		this.entity = entity;
	}

	@Override
	public boolean m_8036_() 
	{
		if (entity.m_5448_() != null && !(entity.isDoingStuff()))
		{
			// nextInt(10) == 0 holds for one value in ten, so a raptor that otherwise qualifies
			// leaps on about a tenth of checks.
			if (entity.m_20096_() && entity.f_19853_.f_46441_.nextInt(10) == 0 && !entity.f_19862_ && !entity.m_5830_())
			{
				LivingEntity target = entity.m_5448_();
				// Only leap when the block directly ahead is air
				Vec3 vec = EntityHelper.normalizeDist(entity.m_20182_(), target.m_20182_()).m_82490_(entity.m_20205_() * entity.getPercentSize());
				if (entity.f_19853_.m_8055_(new BlockPos(vec.m_82549_(entity.m_20182_()))) != Blocks.f_50016_.m_49966_())
					return false;
				// Both bounds are exclusive, so a m_20280_ value of exactly 100 or 900 is
				// rejected.
				return entity.m_20280_(target) > 100 && entity.m_20280_(target) < 900;
			}
		}
		return false;
	}

	@Override
	public void m_8056_() 
	{
		LivingEntity target = entity.m_5448_();
		// Power grows with distance: a m_20270_ of 20 gives 2.0, which is applied to the
		// horizontal direction, while the vertical component is fixed at 0.8.
		double power = entity.m_20270_(target) / 10.0F;

		Vec3 motion = EntityHelper.normalizeDist(entity.m_20182_(), target.m_20182_()).m_82490_(power);
		entity.m_20334_(motion.f_82479_, 0.8, motion.f_82481_);

		EntityHelper.faceEntity(entity, target, 360, 360);
		
		entity.m_21573_().m_26573_();
		entity.setJumpingAnimation(true);
		entity.m_6853_(false);
	}

	@Override
	public boolean m_8045_() 
	{
		return false;
	}

}
