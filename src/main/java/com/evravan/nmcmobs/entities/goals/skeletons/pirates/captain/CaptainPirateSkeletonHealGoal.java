/*
 * Lets the captain heal by drinking. m_8036_ allows it only when the captain is not attacking,
 * canHeal holds, no weapon is in hand and m_21223_ is below half of m_21233_. The missing amount
 * is then restored evenly over maxTimer m_8037_ calls.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates.captain;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class CaptainPirateSkeletonHealGoal extends Goal{
	private CaptainPirateSkeletonEntity skeleton;
	private int timer = 0, maxTimer = 40;
	private float healPerTick = 0;

	public CaptainPirateSkeletonHealGoal(CaptainPirateSkeletonEntity skeleton) {
		this.skeleton = skeleton;	
		this.timer = 0;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {	
		if(skeleton.isAttacking() || !skeleton.canHeal() || skeleton.hasWeaponInHand())
			return false;
		return skeleton.m_21223_() < skeleton.m_21233_() / 2f;
	}

	@Override
	public void m_8056_() {
		this.skeleton.setHeal(true);
		this.skeleton.m_21573_().m_26573_();
		// The gap is split over maxTimer ticks. With m_21233_ at 100 and m_21223_ at 30,
		// healPerTick is 70 / 40 = 1.75.
		this.healPerTick = (skeleton.m_21233_() - skeleton.m_21223_()) / (float)maxTimer;
		skeleton.m_5496_(SoundInit.soundMap.get("pirate_captain_bottle_drink"), 1.0F, NMCUtility.getRandomPitch());
	}

	@Override
	public void m_8041_() {
		this.skeleton.setHeal(false);
		// timer is reset here rather than in m_8056_, so the next run starts from zero only after
		// m_8041_ has run.
		this.timer = 0;
	}

	@Override
	public void m_8037_() {
		this.timer++;
		skeleton.m_5634_(healPerTick);		
	}

	@Override
	public boolean m_8045_() {
		return this.timer < this.maxTimer;
	}	
}
