/*
 * Fits the dire werewolf's swipe into AttackWithCooldownGoal with reach 3.2, the entity's
 * ATTACK_CHANCE and the given cooldown. It refuses to start while another action runs, passes the
 * attack state to setSwipe, and deals 15 damage through onDireWerewolfAttack.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DireWerewolfSwipeGoal extends AttackWithCooldownGoal { 

	private DireWereWolfEntity entity;
	
	public DireWerewolfSwipeGoal(DireWereWolfEntity entity, int animationKey, int animationLength, int cooldown) {
		super(entity, animationKey, animationLength, DireWereWolfEntity.ATTACK_CHANCE, cooldown);
		this.entity = entity;
		this.range = 3.2F;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		// The parent's result counts only when isPerformingAction() is false, so the swipe never
		// begins during another action.
		return super.m_8036_() && !this.entity.isPerformingAction();
	}

	@Override
	public void setAttack(boolean flag) {
		this.entity.setSwipe(flag);
	}

	@Override
	public void onAttack(LivingEntity target) {
		// Damage is fixed at 15.0, with a damage source built from this entity.
		this.entity.onDireWerewolfAttack(target, DamageSource.m_19370_(this.entity), 15.0F);
	}

	@Override
	public void playSound() {
		this.entity.m_5496_(SoundInit.soundMap.get("direwerwolf_swipe"), this.entity.soundVolume, NMCUtility.getRandomPitch());
	}
}
