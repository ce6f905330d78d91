/*
 * Narrows the inherited GoCloseGoal for pirate skeletons so that it applies only to an unarmed
 * skeleton that has a target and is not mid-attack; PirateSkeletonGoCloseWithWeaponGoal covers the
 * armed case.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class PirateSkeletonGoCloseGoal extends GoCloseGoal {
	protected PirateSkeletonBaseEntity creature;

	public PirateSkeletonGoCloseGoal(PirateSkeletonBaseEntity tall, double speed) {
		super(tall, speed);
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		this.creature = tall;
	}	

	@Override
	public boolean m_8036_() {
		if(this.creature.m_21573_().m_26572_())
			return false;		
		// All three checks run before the parent's own test, so the parent is never consulted for
		// an armed or attacking skeleton.
		if(this.creature.m_5448_() == null || this.creature.isAttacking() || this.creature.hasWeaponInHand())
			return false;
		return super.m_8036_();
	}
}
