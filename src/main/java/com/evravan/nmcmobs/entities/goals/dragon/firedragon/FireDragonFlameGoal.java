/*
 * Sets random fires near the fire dragon while it flies. m_8036_ passes on a 1-in-40 roll for a
 * flying, untamed dragon with no cake. m_8056_ does all the work in a single pass. m_8045_ always
 * returns false, so nothing happens after that pass.
 */
package com.evravan.nmcmobs.entities.goals.dragon.firedragon;

import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class FireDragonFlameGoal extends Goal
{
	private FireDragonEntity dragonEntity;
	private Level world;
	private Random rand;
	
	/**
	 * The loops scan a 13 by 13 by 13 cube of offsets, but only those inside this sphere are
	 * tried.
	 */
	private static final int radius = 6;
	
	public FireDragonFlameGoal(FireDragonEntity dragon)
	{
		dragonEntity = dragon;
		world = dragon.f_19853_;
		rand = world.f_46441_;
	}
	
	@Override
	public boolean m_8036_() 
	{
		if(!dragonEntity.isEntityFlying())
			return false;
		
		if(rand.nextInt(40) == 0 && !dragonEntity.isTamed() && dragonEntity.cake == null)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		// randomly place fire on solid ground within a sphere around the dragon
		for(int i = -radius; i <= radius; i++)
		{
			for(int j = -radius; j <= radius; j++)
			{
				for(int k = -radius; k <= radius; k++)
				{
					// Each offset inside the radius-6 sphere gets its own 1-in-40 roll before the
					// two block-state checks below.
					if(i*i + j*j + k*k <= radius * radius)
					{
						BlockPos pos = dragonEntity.m_142538_().m_142082_(i, j, k);
						
						if(rand.nextInt(40) == 0 && world.m_8055_(pos) == Blocks.f_50016_.m_49966_() 
								&& world.m_8055_(pos.m_7495_()).m_60815_())
							world.m_46597_(pos, Blocks.f_50083_.m_49966_());
					}
				}
			}
		}
	}
	
	@Override
	public boolean m_8045_()
	{
		return false;
	}
}
