/*
 * Lets WanderWithSpeedGoal run only for a dragon that is not flying, has an empty m_20197_() list
 * and has no cake, nest or target.
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

public class DragonRandomWalkingGoal extends WanderWithSpeedGoal {

	public DragonRandomWalkingGoal(AbstractDragonEntity creatureIn, double speedIn) {
		super(creatureIn, speedIn);
	}

	@Override
	public boolean m_8036_() {
		// creature is used through the parent's type, so each dragon check casts it to
		// AbstractDragonEntity.
		if (((AbstractDragonEntity) this.creature).isEntityFlying() || !this.creature.m_20197_().isEmpty())
			return false;

		if(((AbstractDragonEntity) this.creature).cake != null)
			return false;

		if(((AbstractDragonEntity) this.creature).nest != null)
			return false;

		if(((AbstractDragonEntity) this.creature).m_5448_() != null)
			return false;

		return super.m_8036_();
	}
}
