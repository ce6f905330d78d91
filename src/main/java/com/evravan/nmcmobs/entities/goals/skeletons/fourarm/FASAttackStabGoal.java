/*
 * Runs a four-arms skeleton's stab against m_5448_ alone. m_8036_ passes on about half its calls,
 * by nextBoolean, when m_5448_ is non-null, isAttacking is false and m_20270_ is under 2.5.
 * m_8056_ resets timer, sets the stab flag and passes the "four_arms_skeleton_attack_stab" sound
 * to m_5594_. Each m_8037_ call turns the skeleton toward the target and may strike, m_8045_ stops
 * the run when timer reaches 10, and m_8041_ clears the flag.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.fourarm;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseFourArmsSkeletonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * One stab per run, landing on the 4th of 10 tick calls. When m_21254_ is true, the 6 damage and
 * wither (when set) become 2 damage plus 30 passed to m_41622_.
 */
public class FASAttackStabGoal extends Goal {
	
	private BaseFourArmsSkeletonEntity skeleton;
	private int timer;
	private int maxTimer;	
	private boolean wither;
	private static final int ATTACK_KEY = 4;
	
	public FASAttackStabGoal(BaseFourArmsSkeletonEntity skeleton, boolean w) {
		timer = 0;
		maxTimer = 10;
		this.skeleton = skeleton;	
		this.wither = w;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if(skeleton.m_5448_() != null && !skeleton.isAttacking()) {
			if(!skeleton.f_19853_.f_46441_.nextBoolean()) {
				LivingEntity target = skeleton.m_5448_();
				
				return (skeleton.m_20270_(target) < 2.5f);
			}
		}
		
		return false;
	}
	
	@Override
	public void m_8056_() {
		// Reset on each start so the strike call is always the 4th call of the new run.
		timer = 0;
		skeleton.setStab(true);
		skeleton.m_21573_().m_26573_();
		skeleton.f_19853_.m_5594_(null, skeleton.m_142538_(), SoundInit.soundMap.get("four_arms_skeleton_attack_stab"), skeleton.m_5720_(), 1f, NMCUtility.getRandomPitch());
	}
	
	@Override
	public void m_8041_() {
		skeleton.setStab(false);
	}
	
	@Override
	public void m_8037_() {
		timer++;
		
		LivingEntity target = skeleton.m_5448_();
		
		if(target != null) {
			// Facing runs on every call, not just the strike call, with 180 passed for both
			// limits.
			EntityHelper.faceEntity(skeleton, target, 180f, 180f);
			
			if(timer == ATTACK_KEY) {
				// The m_20270_ test is repeated at the strike because the target may have moved
				// away during the first three calls.
				if(skeleton.m_20270_(target) < 2.5f) {
					if(!target.m_21254_()) {
						target.m_6469_(DamageSource.m_19370_(skeleton), 6f);
						if(wither)
							target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
					} else {
						target.m_21211_().m_41622_(30, target, (playerIn) -> {
							playerIn.m_21190_(target.m_7655_());
						});
						target.m_6469_(DamageSource.m_19370_(skeleton), 2f);
					}
					// Outside both branches, so the f_19610_ effect for 60 at level 0 is applied
					// whether or not m_21254_ was true.
					target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
				}
			}
		}
	}	
	
	@Override
    public boolean m_8045_() {
        return timer < maxTimer;
    }
}
