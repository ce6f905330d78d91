/*
 * Runs one single-target stab for a dog skeleton. m_8036_ admits a run when m_5448_ is non-null,
 * isAttacking is false and m_20270_ to it is under 2.5. m_8056_ resets timer, sets the stab flag
 * and passes the sound stored under "dog_skeleton_stab" to m_5594_. Each m_8037_ call advances
 * timer and may strike, m_8045_ ends the run once timer reaches maxTimer, and m_8041_ then clears
 * the flag.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.dog;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DSAttackStabGoal extends Goal {
	
	private BaseDogSkeletonEntity skeleton;
	/**
	 * Counts m_8037_ calls since m_8056_; m_8045_ keeps the run going while it is below 13, so a
	 * run lasts 13 calls.
	 */
	private int timer;
	private int maxTimer;	
	private boolean wither;
	/**
	 * The hit lands only on the call that takes timer from 5 to 6, so each run deals at most one
	 * hit.
	 */
	private static final int ATTACK_KEY = 6;
	
	public DSAttackStabGoal(BaseDogSkeletonEntity skeleton, boolean w) {
		timer = 0;
		maxTimer = 13;
		this.skeleton = skeleton;	
		this.wither = w;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		// Unlike the other attack goals here, there is no nextBoolean gate, so this stab is
		// admitted whenever the range test passes.
		if(skeleton.m_5448_() != null && !skeleton.isAttacking()) {
			LivingEntity target = skeleton.m_5448_();
			
			return (skeleton.m_20270_(target) < 2.5f);
		}
		
		return false;
	}
	
	@Override
	public void m_8056_() {
		// Reset here rather than in m_8041_, so every new run counts from zero.
		timer = 0;
		skeleton.setStab(true);
		skeleton.m_21573_().m_26573_();
		skeleton.f_19853_.m_5594_(null, skeleton.m_142538_(), SoundInit.soundMap.get("dog_skeleton_stab"), skeleton.m_5720_(), 1f, NMCUtility.getRandomPitch());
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
			EntityHelper.faceEntity(skeleton, target, 180f, 180f);
			
			if(timer == ATTACK_KEY) {
				// The m_20270_ test from m_8036_ is repeated at the strike, because the target may
				// have moved during the first five calls; at 2.5 or more the stab deals nothing.
				if(skeleton.m_20270_(target) < 2.5f) {
					target.m_6469_(DamageSource.m_19370_(skeleton), 4f);
					if(wither)
						target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
				}
			}
		}
	}	
	
	@Override
    public boolean m_8045_() {
        return timer < maxTimer;
    }
}
