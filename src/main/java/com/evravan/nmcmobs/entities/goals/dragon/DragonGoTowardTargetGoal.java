/*
 * Restricts GoCloseGoal to a dragon that has a target and is not flying, has no cake and is not
 * busy, and refuses while m_21573_().m_26572_() is true.
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

public class DragonGoTowardTargetGoal extends GoCloseGoal {

	AbstractDragonEntity creature;
	
	public DragonGoTowardTargetGoal(AbstractDragonEntity creature, double speed) {
		super(creature, speed);
		this.creature = creature;
	}

	@Override
	public boolean m_8036_() {
		if (this.creature.m_21573_().m_26572_())
			return false;

		double dist = 1.2D * creature.m_20205_();
		
		if (creature.m_5448_() == null || creature.isEntityFlying() || creature.cake != null || creature.isDoingStuff()) {
			return false;
		}
		
		return super.m_8036_();
	}

	@Override
	public double getMinimumDistanceToMove() {
		// Example: an m_20205_ of 2.5 gives 3.0.
		return 1.2D * creature.m_20205_();
	}
}
