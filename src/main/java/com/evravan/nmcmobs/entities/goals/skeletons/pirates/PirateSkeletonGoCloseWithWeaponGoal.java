/*
 * Closes distance for an armed pirate skeleton. It moves faster than the unarmed variant and only
 * when the target is far away, so nearer targets are left to ranged goals.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class PirateSkeletonGoCloseWithWeaponGoal extends GoCloseGoal{
	protected PirateSkeletonBaseEntity creature;

	public PirateSkeletonGoCloseWithWeaponGoal(PirateSkeletonBaseEntity tall, double speed) {
		// The speed handed to the parent is scaled by 1.75, so a base speed of 1.0 becomes 1.75.
		super(tall, speed * 1.75D);
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		this.creature = tall;
	}

	@Override
	public boolean m_8036_() {
		if(this.creature.m_21573_().m_26572_())
			return false;		
		if(this.creature.m_5448_() == null || this.creature.isAttacking() || !this.creature.hasWeaponInHand())
			return false;
		LivingEntity target = this.creature.m_5448_();
		float distance = this.creature.m_20270_(target);
		// An armed skeleton holds position inside 15 units: a distance of 14.9 returns false,
		// while 15.0 falls through to the parent check.
		if(distance < 15f)
			return false;
		return super.m_8036_();
	}
}
