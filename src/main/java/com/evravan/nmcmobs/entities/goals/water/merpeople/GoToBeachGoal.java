/*
 * Steers a mer entity toward a block it can stand on, using MoveToBlockGoal's search, and allows
 * the goal only while m_20069_ is true.
 */
package com.evravan.nmcmobs.entities.goals.water.merpeople;

import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;

public class GoToBeachGoal extends MoveToBlockGoal 
{
	private final MerPeopleEntity entity;
	public GoToBeachGoal(MerPeopleEntity mob, double speed, int length, int verticalSearchRange) 
	{
		super(mob, speed, length, verticalSearchRange);
		this.entity = mob;
	}

	@Override
	public boolean m_8036_() 
	{
		// The base check runs first, so its search is done even when m_20069_ then rejects the
		// goal.
		return super.m_8036_() && entity.m_20069_();
	}

	// A block the entity can stand on with two free blocks above it
	protected boolean m_6465_(LevelReader worldIn, BlockPos pos)
	{
		BlockPos blockpos = pos.m_7494_();
		return worldIn.m_46859_(blockpos) && worldIn.m_46859_(blockpos.m_7494_()) && worldIn.m_8055_(pos).m_60634_(worldIn, pos, entity);
	}
}
