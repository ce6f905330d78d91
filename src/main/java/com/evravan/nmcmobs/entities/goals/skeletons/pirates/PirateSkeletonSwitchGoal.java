/*
 * Wraps SwitchGoal for pirate skeletons and refuses it while the entity is attacking; otherwise
 * the parent check decides. Its flag set is TARGET and MOVE.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.entities.goals.global.shooting.SwitchGoal;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class PirateSkeletonSwitchGoal extends SwitchGoal {
	protected PirateSkeletonBaseEntity entity;

	public PirateSkeletonSwitchGoal(PirateSkeletonBaseEntity entity) {
		super(entity);
		this.entity = entity;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET, Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if(entity.isAttacking())
			return false;
		return super.m_8036_();
	}
}
