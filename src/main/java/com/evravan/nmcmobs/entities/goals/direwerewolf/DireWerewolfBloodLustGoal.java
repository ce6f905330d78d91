/*
 * Roar-like action that runs once the wolf has a target and is in killer mode. Starting it sets
 * the blood-lust flag and calls resetBloodLust, then plays the blood-lust sound. The goal has no
 * key-frame action and no closing sound.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfBloodLustGoal extends DireWerewolfAction {

    public DireWerewolfBloodLustGoal(DireWereWolfEntity entity, int animationLength) {
        super(entity, -1, animationLength);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = wolf.m_5448_();

        // The busy check runs before the target and mode checks, so blood lust never interrupts
        // another flagged action.
        if (wolf.isPerformingAction())
            return false;

        return (target != null && wolf.canBloodLust() && wolf.isKillerMode());
    }

    @Override
    protected boolean shouldFaceTarget(LivingEntity target) {
        return true;
    }

    @Override
    protected void setFlag(boolean flag) {
        wolf.setBloodLust(flag);
        if (flag) {
            // resetBloodLust is called only on start. The stop call clears the flag only, so
            // canBloodLust decides when the goal can run again.
            wolf.resetBloodLust();
        }
    }

    @Override
    protected void performAction() {

    }

    @Override
    protected void playSoundAtAction() {

    }

    @Override
    protected void playSoundOnStart() {
        wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_blood_lust"), wolf.soundVolume, NMCUtility.getRandomPitch());
    }

    @Override
    protected void playSoundOnStop() {

    }
}
