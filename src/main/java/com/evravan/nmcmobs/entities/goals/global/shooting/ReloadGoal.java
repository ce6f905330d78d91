/*
 * Goal that has a ShootingEntity reload: m_8036_ requires both canReload() and a weapon in hand.
 * Each m_8037_ call reloads, then calls m_7601_ with null and a (0.25, 0.05, 0.25) vector. m_8045_
 * returns false on both of its branches.
 */
package com.evravan.nmcmobs.entities.goals.global.shooting;

import com.evravan.nmcmobs.entities.hostile.ShootingEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ReloadGoal extends Goal 
{
	private ShootingEntity entity;
	private Level world;
	private Random rand;
	
	public ReloadGoal(ShootingEntity entity) 
	{
		this.entity = entity;
		this.world = this.entity.f_19853_;
		this.rand = this.world.f_46441_;
	}
	
	@Override
	public boolean m_8036_() 
	{
		// Both conditions must hold, so an entity that could reload but holds no weapon does not
		// start this goal.
		return this.entity.canReload() && this.entity.hasWeaponInHand();
	}
	
	@Override
	public void m_8037_() 
	{		
		this.entity.reload();
		
		this.entity.m_7601_(null, new Vec3(0.25, 0.05f, 0.25));
	}
	
	@Override
	public boolean m_8045_() 
	{
		ItemStack stack = this.entity.getWeaponStack();
		
		// TODO: Find a better way to check for reloaded weapon
		if (stack.m_41784_() != null)
		{
			return false;
		}
		
		return false;
	}

}
