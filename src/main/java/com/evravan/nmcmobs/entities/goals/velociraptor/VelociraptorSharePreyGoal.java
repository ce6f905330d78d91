/*
 * Spreads one raptor's target to other raptors within 50 units on each axis as a side effect of
 * m_8036_, which returns false on every path.
 */
package com.evravan.nmcmobs.entities.goals.velociraptor;

import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class VelociraptorSharePreyGoal extends Goal
{
	public VelociraptorSharePreyGoal(VelociraptorEntity velociraptor) 
	{
		entity = velociraptor;
	}
	
	private VelociraptorEntity entity;

	// Hands the target to nearby idle raptors; the goal itself never runs
	@Override
	public boolean m_8036_() 
	{
		if (entity.m_5448_() == null)
			return false;

		AABB box = new AABB(entity.m_20182_().m_82520_(-50, -50, -50), entity.m_20182_().m_82520_(50, 50, 50));
		for (VelociraptorEntity vel : entity.f_19853_.m_45976_(VelociraptorEntity.class, box))
		{
			if (vel.m_5448_() == null)
			{
				// Only raptors without a target are changed; the calling raptor is inside the box
				// too, but it is skipped because it already has a target.
				vel.m_6710_(entity.m_5448_());
			}
		}
		return false;
	}
}
