/*
 * Adapts ShootingPistolGoal to pirate skeletons by adding target, attack-state and random gates,
 * and by routing the shooting flag to the entity.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.entities.goals.global.shooting.ShootingPistolGoal;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

public class PirateSkeletonPistolShootGoal extends ShootingPistolGoal {
	protected PirateSkeletonBaseEntity entity;
	
	public PirateSkeletonPistolShootGoal(PirateSkeletonBaseEntity entity, int animationTime, int keyShoot) {
		// 80 is passed as the parent's fourth argument, next to the animation length and key tick.
		super(entity, animationTime, keyShoot, 80);
		this.entity = entity;
	}

	@Override
	public boolean m_8036_() {
		// rand comes from the parent. nextInt(30) == 1 adds a 1 in 30 chance on each check, after
		// the other conditions pass.
		return super.m_8036_() && entity.m_5448_() != null && !entity.isAttacking() && rand.nextInt(30) == 1;
	}

	@Override
	protected void setShooting(boolean shooting) {
		entity.setShooting(shooting);		
	}
	
}
