/*
 * Switches the dire werewolf into killer mode once m_21223_ drops below 40% of m_21233_ while it
 * has a target and no other action runs. setFlag(true) starts the transformation, performAction
 * summons thunder at the wolf's position, and setFlag(false) turns killer mode on. In killer mode
 * the goal never starts, and losing the target turns killer mode off.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfTransformationGoal extends DireWerewolfAction {

	public DireWerewolfTransformationGoal(DireWereWolfEntity entity, int animationKey, int animationLength) {
		super(entity, animationKey, animationLength);
	}

	@Override
	public boolean m_8036_() {
		// Clearing killer mode here, when the target is null, is the only way this class turns it
		// off.
		if (this.wolf.isKillerMode()) {
			if (this.wolf.m_5448_() == null)
				this.wolf.setKillerMode(false);
			return false;
		}
		
		// Example: with m_21233_ at 200, m_21223_ must be below 80.
		return !this.wolf.isPerformingAction() 
				&& this.wolf.m_21223_() < this.wolf.m_21233_() * 0.4F
				&& this.wolf.m_5448_() != null;
	}
	
	@Override
	protected boolean shouldFaceTarget(LivingEntity target) {
		return false;
	}
	
	@Override
	protected void setFlag(boolean flag) {
		this.wolf.setTransformation(flag);
		// Killer mode turns on only when the flag is cleared, after the transformation ends.
		if (!flag)
			this.wolf.setKillerMode(true);
	}
	
	@Override
	protected void playSoundOnStart() {}
	
	@Override
	protected void playSoundOnStop() {}

	@Override
	protected void performAction() {
		EntityHelper.summonThunder(this.world, this.wolf.m_142538_());
	}
	
	@Override
	protected void playSoundAtAction() {
		this.wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_stuck_lightning"), this.wolf.soundVolume, NMCUtility.getRandomPitch());
	}
}
