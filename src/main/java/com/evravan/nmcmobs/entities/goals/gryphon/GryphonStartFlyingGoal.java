/*
 * Occasionally sends an idle gryphon airborne. With a 1-in-250 chance per check, and only when
 * m_142592_ is false, m_20096_ is true, m_20197_ is empty and no cake or nest is set, it calls
 * setFlying(true) on start.
 */
package com.evravan.nmcmobs.entities.goals.gryphon;

import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GryphonStartFlyingGoal extends Goal 
{
	private GryphonEntity mob;
	private Level world;
	private Random random;
	
	public GryphonStartFlyingGoal(GryphonEntity entity)
	{
		this.mob = entity;
		this.world = this.mob.f_19853_;
		this.random = this.world.f_46441_;
	}

	@Override
	public boolean m_8036_()
	{
		if (random.nextInt(250) == 0 && !this.mob.m_142592_() && this.mob.m_20096_() && this.mob.m_20197_().isEmpty() && this.mob.cake == null && this.mob.nest == null)
			return true;
		return false;
	}

	@Override
	public void m_8056_() 
	{
		this.mob.setFlying(true);
	}

	@Override
	public boolean m_8045_() 
	{
		// Returning false ends the goal right after start, so all of its work happens in m_8056_.
		return false;
	}

}
