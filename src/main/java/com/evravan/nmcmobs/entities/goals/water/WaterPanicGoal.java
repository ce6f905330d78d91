package com.evravan.nmcmobs.entities.goals.water;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class WaterPanicGoal extends Goal 
{
	protected PathfinderMob creature;
	protected double speed;

	public WaterPanicGoal(PathfinderMob creature, double speedIn) 
	{
		this.creature = creature;
		this.speed = speedIn;
	}

	/**
	 * Returns whether execution should begin. You can also read and cache any state
	 * necessary for execution in this method as well.
	 */
	public boolean m_8036_() 
	{
		// With no m_142581_ there is nothing to flee from.
		if (this.creature.m_142581_() == null) 
		{
			return false;
		} 
		else 
		{
			return this.findRandomPosition();
		}
	}

	protected boolean findRandomPosition() 
	{
		BlockPos pos = this.creature.m_142581_().m_142538_();
		// One tenth of the offset from the source. At 8 blocks the factor is 0.8, so the loop
		// tries steps of 12 to 19.2.
		double delX = (this.creature.m_20185_() - pos.m_123341_()) / 10;
		double delZ = (this.creature.m_20189_() - pos.m_123343_()) / 10;
		
		Random rand = this.creature.f_19853_.f_46441_;
		double x = 0;
		double z = 0;

		int iteration = 0;
		do
		{
			// Gives up after 25 attempts.
			if (iteration == 25)
				return false;

			// The first pass has x and z at 0 and is always rejected. If the creature sits exactly
			// on the source position, every offset stays 0 and all attempts fail.
			if (this.creature.m_21573_().m_26519_(this.creature.m_20185_() + x,
					this.creature.m_20186_() - 1, this.creature.m_20189_() + z, this.speed) && (x != 0 || z != 0))
			{
				return true;
			}
			
			x = delX * (rand.nextInt(10) + 15);
			z = delZ * (rand.nextInt(10) + 15);
			++iteration;
		} while (true);
	}
	
	/**
	 * Returns whether an in-progress goal should continue executing
	 */
	@Override
	public boolean m_8045_() 
	{
		// Never continues, so each start is one path request.
		return false;
	}
}
