/*
 * Goal bound to a ShootingEntity that keeps the entity, its level and the level's random source;
 * its only override, m_8036_, returns false.
 */
package com.evravan.nmcmobs.entities.goals.global.shooting;

import com.evravan.nmcmobs.entities.hostile.ShootingEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class SwitchGoal extends Goal
{

	protected ShootingEntity entity;
	private Level world;
	private Random rand;
	
	public SwitchGoal(ShootingEntity entity) 
	{
		this.entity = entity;
		this.world = this.entity.f_19853_;
		this.rand = this.world.f_46441_;
	}

	@Override
	public boolean m_8036_() 
	{
		return false;
	}
	
}
