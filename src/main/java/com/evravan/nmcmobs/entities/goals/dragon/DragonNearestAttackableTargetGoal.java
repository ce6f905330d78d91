/*
 * Adds dragon rules to NearestAttackableTargetGoal: m_8036_ returns false for a tamed dragon or
 * one with a cake, and otherwise the parent decides. The search box is the dragon's bounding box
 * grown by targetDistance on all three axes.
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import java.util.function.Predicate;

import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

public class DragonNearestAttackableTargetGoal extends NearestAttackableTargetGoal {

	/**
	 * Typed as AbstractDragonEntity so isTamed() and cake are read without casting.
	 */
	protected final AbstractDragonEntity goalOwner;

	public DragonNearestAttackableTargetGoal(AbstractDragonEntity goalOwnerIn, Class targetClassIn, boolean checkSight) {
		super(goalOwnerIn, targetClassIn, checkSight);
		this.goalOwner = goalOwnerIn;
	}

	public DragonNearestAttackableTargetGoal(AbstractDragonEntity goalOwnerIn, Class targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
		super(goalOwnerIn, targetClassIn, checkSight, nearbyOnlyIn);
		this.goalOwner = goalOwnerIn;
	}

	public DragonNearestAttackableTargetGoal(AbstractDragonEntity goalOwnerIn, Class targetClassIn, int targetChanceIn, boolean checkSight, boolean nearbyOnlyIn, Predicate targetPredicate) {
		super(goalOwnerIn, targetClassIn, targetChanceIn, checkSight, nearbyOnlyIn, targetPredicate);
		this.goalOwner = goalOwnerIn;
	}

	public boolean m_8036_() {
		if (this.goalOwner.isTamed())
			return false;
		
		if (this.goalOwner.cake != null)
			return false;
		
		return super.m_8036_();
	}
	
	@Override
	protected AABB m_7255_(double targetDistance) {
		return this.goalOwner.m_142469_().m_82377_(targetDistance, targetDistance, targetDistance);
	}
}
