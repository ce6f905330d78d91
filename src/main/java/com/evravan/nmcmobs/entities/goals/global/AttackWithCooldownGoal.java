package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

public abstract class AttackWithCooldownGoal extends BasicAttackGoal {
	/** Field used to determine how many ticks before attack is off  cooldown. */
	private int ticksBeforeOffCooldown = 0;
	
	/** Field used to determine how much CD to be applied after an attack. */
	private final int cooldown;
	
	/** Field used to determine if the attack is active. */
	private boolean hasStarted = false;
	
	public static final int BASIC_COOLDOWN = 8;
	public static final int REFRESH_COOLDOWN = 7;
	
	protected NCMonsterEntity monsterEntity;
	
	public AttackWithCooldownGoal(NCMonsterEntity entityIn, int animationKey, int animationLength, int nbAttackIn, int cooldownIn) {
		super(entityIn, animationKey, animationLength, nbAttackIn);
		this.cooldown = cooldownIn;
		this.monsterEntity = entityIn;
	}

	@Override
	public boolean m_8036_() {
		// Counts down only while the goal is not running, and only when this check is called.
		if (!this.hasStarted) {
			this.ticksBeforeOffCooldown = Math.max(this.ticksBeforeOffCooldown - 1, 0);
		}
		
		// The refresh delay lives on the monster, so stopping one goal of this type also holds
		// back the others on the same monster.
		if (this.entity.m_5448_() == null || this.monsterEntity.isRefreshDelayActive() || this.ticksBeforeOffCooldown > 0) {
			return false;
		}
		
		boolean canSee = true;
		
		if (this.shouldUseWithVision()) {
			canSee = RayTraceHelper.canSee(entity, entity.m_5448_());
		}
		
		// Super also applies the random roll and the range test. Vision is computed first either
		// way.
		return super.m_8036_() && canSee;
	}
	
	/**
	 * {@return True if sight should be used}
	 * 
	 * <p>Boolean used when you don't want the entity
	 * to use vision.
	 */
	public boolean shouldUseWithVision() {
		return true;
	}
	
	/**
	 * Set cooldown ticks.
	 */
	public void setCooldown(int ticks) {
		this.ticksBeforeOffCooldown = ticks;
	}
	
	/**
	 * Add cooldown ticks.
	 */
	public void addCooldown(int ticks) {
		this.setCooldown(ticks + this.ticksBeforeOffCooldown);
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		this.hasStarted = true;
	}
	
	@Override
	public void m_8041_() {
		super.m_8041_();
		this.hasStarted = false;
		// With the decrement before the test, a cooldown of N blocks N - 1 checks after stopping.
		this.setCooldown(this.cooldown);
		this.monsterEntity.setRefreshAttackDelay(REFRESH_COOLDOWN);
	}
	
}
