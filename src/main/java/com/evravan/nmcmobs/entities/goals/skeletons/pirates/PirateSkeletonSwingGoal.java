/*
 * Runs an unarmed swing, in the same timer pattern as the stab. It triggers within 2.5 units on a
 * single coin flip and plays the swing sound at start. On the attack_key tick it either damages
 * the target or, when m_21254_ holds, wears down the target's m_21211_ stack. Either way,
 * knockback of 0.2 and 0.2 follows.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class PirateSkeletonSwingGoal extends Goal{
	private PirateSkeletonBaseEntity skeleton;
	private int timer = 0;
	private int maxTimer, attack_key;
	private float damage;

	public PirateSkeletonSwingGoal(PirateSkeletonBaseEntity skeleton, int animationTime, int keyShoot, float damage) {
		this.skeleton = skeleton;
		this.maxTimer = animationTime;
		this.attack_key = keyShoot;
		this.damage = damage;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET, Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {	
		// One nextBoolean draw gives a one-in-two chance here, against the two draws that the stab
		// needs.
		if(skeleton.m_5448_() == null || skeleton.isAttacking() || skeleton.hasWeaponInHand() || skeleton.f_19853_.f_46441_.nextBoolean())
			return false;
		LivingEntity target = skeleton.m_5448_();
		return skeleton.m_20270_(target) < 2.5f;
	}

	@Override
	public void m_8056_() {
		this.timer = 0;
		this.skeleton.setSwing(true);
		// Movement is halted through m_26573_ before the sound plays, so the swing happens in
		// place.
		this.skeleton.m_21573_().m_26573_();
		skeleton.playSwingSound();
	}

	@Override
	public void m_8041_() {
		this.skeleton.setSwing(false);
	}

	@Override
	public void m_8037_() {
		this.timer++;
		LivingEntity target = skeleton.m_5448_();
		if (target != null) {
			EntityHelper.faceEntity(skeleton, target, 180F, 180F);
			// timer is 1 on the first m_8037_ call, so an attack_key of 0 never fires, and any
			// matching tick hits once.
			if(timer == this.attack_key) {
				if(skeleton.m_20270_(target) < 2.5f) {		
					// Unlike the stab, a target for which m_21254_ holds takes no damage here.
					// Only its m_21211_ stack takes 80 through m_41622_.
					if(!target.m_21254_())
						target.m_6469_(DamageSource.m_19370_(skeleton), this.damage);
					else
						target.m_21211_().m_41622_(80, target, (playerIn) -> playerIn.m_21190_(target.m_7655_()));
					EntityHelper.knockBackEntityFromOtherEntity(skeleton, target, 0.2f, 0.2f);
				}
			}
		}
	}

	@Override
	public boolean m_8045_() {
		return this.timer < this.maxTimer;
	}
}
