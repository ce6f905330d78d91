/*
 * Runs an unarmed stab. m_8056_ zeroes timer, sets the stab flag and calls m_21573_().m_26573_().
 * Each m_8037_ call counts up and turns the skeleton to face its target. On the tick equal to
 * attack_key, a target still under 3 units away takes damage and 200 of bleeding. m_8045_ ends the
 * stab once timer reaches maxTimer, and m_8041_ clears the flag.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.effects.BleedingEffect;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class PirateSkeletonStabGoal extends Goal{
	private PirateSkeletonBaseEntity skeleton;
	private int timer = 0;
	private int maxTimer, attack_key;
	private float damage;

	public PirateSkeletonStabGoal(PirateSkeletonBaseEntity skeleton, int animationTime, int keyShoot, float damage) {
		this.skeleton = skeleton;
		this.maxTimer = animationTime;
		this.attack_key = keyShoot;
		this.damage = damage;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET, Goal.Flag.MOVE));
	}
	 
	@Override
	public boolean m_8036_() {	
		// Two separate nextBoolean draws must both come out false, so this goal passes this stage
		// about one time in four.
		if(skeleton.m_5448_() == null || skeleton.isAttacking() || skeleton.hasWeaponInHand() || skeleton.f_19853_.f_46441_.nextBoolean())
			return false;
		else if(skeleton.f_19853_.f_46441_.nextBoolean())
			return false;
		LivingEntity target = skeleton.m_5448_();
		return skeleton.m_20270_(target) < 3f;
	}
	
	@Override
	public void m_8056_() {
		this.timer = 0;
		this.skeleton.setStab(true);
		this.skeleton.m_21573_().m_26573_();
	}

	@Override
	public void m_8041_() {
		this.skeleton.setStab(false);
	}
	
	@Override
	public void m_8037_() {
		this.timer++;
		LivingEntity target = skeleton.m_5448_();
		if (target != null) {
			EntityHelper.faceEntity(skeleton, target, 180F, 180F);
			// timer is already 1 on the first m_8037_ call, so an attack_key of 0 is never matched
			// and the hit lands at most once per run.
			if(timer == this.attack_key) {
				// Distance is checked again here because the target may have moved since m_8036_
				// accepted it.
				if(skeleton.m_20270_(target) < 3f) {	
					// When m_21254_ holds, the m_21211_ stack of the target takes 80 through
					// m_41622_ before the damage is still applied.
					if(target.m_21254_())
						target.m_21211_().m_41622_(80, target, (playerIn) -> playerIn.m_21190_(target.m_7655_()));
					target.m_6469_(DamageSource.m_19370_(skeleton), this.damage);
					BleedingEffect.applyBleed(target, 200);
				}
			}
		}
	}
	
	@Override
	public boolean m_8045_() {
		return this.timer < this.maxTimer;
	}
}
