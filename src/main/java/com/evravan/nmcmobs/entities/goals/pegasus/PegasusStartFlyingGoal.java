/*
 * One-shot goal that lifts an untamed, non-eating pegasus into flight while m_20096_ is true and
 * m_142592_ is false. m_8056_ calls setFlying(true), and because m_8045_ returns false the goal
 * ends right after starting.
 */
package com.evravan.nmcmobs.entities.goals.pegasus;

import com.evravan.nmcmobs.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class PegasusStartFlyingGoal extends Goal {

	private PegasusEntity mob;
	private Level world;
	private Random random;

	public PegasusStartFlyingGoal(PegasusEntity entity) {
		this.mob = entity;
		this.world = entity.f_19853_;
		this.random = world.f_46441_;
	}

	@Override
	public boolean m_8036_() {
		// The 1 in 250 roll comes first, so the random generator is used on every check whatever
		// the pegasus's state.
		return (this.random.nextInt(250) == 0 && !this.mob.m_142592_() && this.mob.m_20096_()
				&& !this.mob.isTamed() && !this.mob.isEating());
	}

	@Override
	public void m_8056_() {
		this.mob.setFlying(true);
	}

	@Override
	public boolean m_8045_() {
		return false;
	}
}
