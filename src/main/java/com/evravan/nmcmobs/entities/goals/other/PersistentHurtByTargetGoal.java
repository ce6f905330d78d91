/*
 * Decides which attackers a mob may target, by matching their class against a list of types. The
 * goal never starts through its own check. The target-validity override skips the given
 * TargetingConditions and defers to isCorrectTarget.
 */
package com.evravan.nmcmobs.entities.goals.other;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public class PersistentHurtByTargetGoal extends TargetGoal {
	private final List<Class<? extends LivingEntity>> includedTypes = new ArrayList<>();
	private final PathfinderMob goalOwner;

	public PersistentHurtByTargetGoal(PathfinderMob creatureIn, Class<? extends LivingEntity>... includedTypes) {
		// The true flag is passed straight to TargetGoal.
		super(creatureIn, true);
		this.goalOwner = creatureIn;

		// Defaults to targeting players when no types are given
		if (includedTypes.length > 0)
			Collections.addAll(this.includedTypes, includedTypes);
		else
			this.includedTypes.add(Player.class);
	}

	@Override
	public boolean m_8036_() {
		// Always false, so this goal never starts by itself.
		return false;
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
	}
	
	@Override
	protected boolean m_26150_(@Nullable LivingEntity potentialTarget, TargetingConditions targetPredicate) {
		// The targeting conditions are ignored; only the candidate is checked against the included
		// types.
		return this.isCorrectTarget(potentialTarget);
	}

	/**
	 * Null gives false. Otherwise a match needs a listed class assignable from the target's
	 * runtime class, so Player.class matches a Player and any subclass of it.
	 */
	public boolean isCorrectTarget(LivingEntity target) {
		if (target == null)
			return false;
		else {
			Class<? extends LivingEntity> targetClass = target.getClass();
			return this.includedTypes.stream().anyMatch((validClass) -> validClass.isAssignableFrom(targetClass));
		}
	}
}
