/*
 * Approach goal for the Garbage that stays off while the Garbage is attacking, and switches it to
 * running at a fixed 0.9 speed when the target is far away.
 */
package com.evravan.nmcmobs.entities.goals.garbage;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.GarbageEntity;

import net.minecraft.world.entity.LivingEntity;

public class GarbageGoCloseGoal extends GoCloseGoal
{

	public GarbageGoCloseGoal(GarbageEntity creature, double speed)
	{
		super(creature, speed);
		
		this.garbage = creature;
		originalSpeed = speed;
	}
	
	GarbageEntity garbage;
	public final double originalSpeed;
	
	@Override
	public boolean m_8036_() 
	{
		return !this.garbage.isAttacking() && super.m_8036_();
	}
	
	@Override
	public double getMinimumDistanceToMove()
	{
		return 3;
	}
	
	@Override
	public void m_8037_()
	{
		super.m_8037_();
		
		
		if (this.garbage.m_5448_() != null)
		{
			LivingEntity target = this.garbage.m_5448_();
			// 100 is a squared distance, so the Garbage runs from 10 blocks out; with no target
			// the running flag keeps its last value.
			if (this.garbage.m_20280_(target) >= 100) // >= 10
				this.garbage.setRunning(true);
			else
				this.garbage.setRunning(false);
		}
		
		if (garbage.isRunning())
			speed = 0.9f;
		else
			speed = originalSpeed;
	}

}
