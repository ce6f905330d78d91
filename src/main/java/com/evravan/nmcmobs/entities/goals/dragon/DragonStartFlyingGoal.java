/*
 * Makes a grounded, idle dragon take off at random. m_8036_ passes a one-in-luck roll, then
 * requires the dragon not flying, m_20096_() true, m_20197_() empty and no cake or nest. m_8056_
 * calls setFlying(true), and m_8045_ returns false, so the goal does nothing more after that.
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class DragonStartFlyingGoal extends Goal {

	protected AbstractDragonEntity dragon;
	protected Level world;
	protected Random random;

	protected int luck = 0;

	public DragonStartFlyingGoal(AbstractDragonEntity entity, int luck) {
		this.dragon = entity;
		this.world = this.dragon.f_19853_;
		this.random = this.world.f_46441_;
		this.luck = luck;
	}

	public boolean m_8036_() {
		// luck must be positive, since Random.nextInt throws for a bound of zero or less; a luck
		// of 50 passes 1 roll in 50 on average.
		if (this.random.nextInt(luck) != 0)
			return false;

		if (this.dragon.isEntityFlying() || !this.dragon.m_20096_() || !this.dragon.m_20197_().isEmpty())
			return false;

		if(this.dragon.cake != null)
			return false;

		if(this.dragon.nest != null)
			return false;

		return true;
	}

	@Override
	public void m_8056_() {
		this.dragon.setFlying(true);
	}

	@Override
	public boolean m_8045_() {
		return false;
	}
}
