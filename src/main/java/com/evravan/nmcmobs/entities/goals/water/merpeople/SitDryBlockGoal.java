/*
 * Picks a dry seat for a mer entity near the height from m_5736_. m_8036_ runs the search only
 * when the entity has no target, no seat, a timer equal to maxTimer and a y within 4 of that
 * height. Each m_8037_ call reapplies the found position and the sitting flag, and alwaysSit
 * decides whether the goal continues.
 */
package com.evravan.nmcmobs.entities.goals.water.merpeople;

import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class SitDryBlockGoal extends Goal 
{
	private MerPeopleEntity entity;
	private Level world;

	public SitDryBlockGoal(MerPeopleEntity entity, boolean alwaysSit)
	{
		this.entity = entity;
		this.world = entity.f_19853_;
		this.alwaysSit = alwaysSit;
	}

	private BlockPos posToGo = null;
	/**
	 * Field initialisers run before the constructor body, so the value passed to the constructor
	 * replaces this false.
	 */
	private boolean alwaysSit = false;

	// Finds a solid block at sea level with air above and water beside it
	private BlockPos getPosToSit()
	{
		// Offsets i and j each run from -2 to 2, covering 25 columns around the entity, and the
		// first match in that order wins.
		int y = world.m_5736_() - 1;
		for (int i = -2; i < 3; i++)
			for (int j = -2; j < 3; j++)
			{
				BlockPos pos = new BlockPos(entity.m_20185_() + i, y, entity.m_20189_() + j);
				if (!world.m_8055_(pos).m_60815_() || world.m_8055_(pos.m_7494_()) != Blocks.f_50016_.m_49966_())
					continue;

				if (!(world.m_8055_(pos.m_142125_()) == Blocks.f_49990_.m_49966_() || world.m_8055_(pos.m_142126_()) == Blocks.f_49990_.m_49966_() || world.m_8055_(pos.m_142128_()) == Blocks.f_49990_.m_49966_() || world.m_8055_(pos.m_142127_()) == Blocks.f_49990_.m_49966_())) 
					continue;
				
				return pos.m_7494_();
			}
		return null;
	}

	@Override
	public boolean m_8036_() 
	{
		if (entity.m_5448_() != null)
			return false;

		// For example, with m_5736_ at 63, a y of 67 passes and a y of 68 fails.
		if (entity.isSitting() || entity.getSittingPos() != null || !(entity.timer == entity.maxTimer) || (Math.abs(entity.m_20186_() - world.m_5736_()) > 4))
			return false;

		posToGo = getPosToSit();
		return posToGo != null;
	}

	@Override
	public void m_8037_()
	{
		entity.setBlockSiting(posToGo);
		entity.setSiting(true);
	}

	@Override
	public boolean m_8045_()
	{
		return alwaysSit;
	}
}
