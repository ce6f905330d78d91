/*
 * Adapts BasicAttackGoal to the velociraptor. The constructor hands the base class the fixed
 * arguments 5, 26 and 1, and the overrides supply the biting flag, no sound, and a hit of 2000
 * passed to the target's m_6469_.
 */
package com.evravan.nmcmobs.entities.goals.velociraptor;

import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class VelociraptorBiteGoal extends BasicAttackGoal {
	protected VelociraptorEntity entity;

	public VelociraptorBiteGoal(VelociraptorEntity entity) {
		super(entity, 5, 26, 1);
		this.entity = entity;
	}

	@Override
	protected void setAttack(boolean flag) {
		entity.setBiting(flag);

	}

	@Override
	protected void playSound() {
	}

	@Override
	protected void onAttack(LivingEntity target) {
		target.m_6469_(DamageSource.m_19370_(entity), 2000);
	}

}
