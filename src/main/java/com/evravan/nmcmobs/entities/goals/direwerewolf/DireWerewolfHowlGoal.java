/*
 * Idle howl that can only start when the wolf has no target. Starting it sets the howling flag and
 * plays the howl sound. The goal does not face anything and has no key-frame action.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfHowlGoal extends DireWerewolfAction {
    public DireWerewolfHowlGoal(DireWereWolfEntity entity, int animationLength) {
        super(entity, -1, animationLength);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = wolf.m_5448_();

        // The roll is 1 in 500 per check. It only counts when the target is null and no other
        // action is flagged.
        return (target == null && rand.nextInt(500) == 0 && !wolf.isPerformingAction());
    }

    @Override
    protected boolean shouldFaceTarget(LivingEntity target) {
        return false;
    }

    @Override
    protected void setFlag(boolean flag) {
        wolf.setHowling(flag);
    }

    @Override
    protected void performAction() {
    }

    @Override
    protected void playSoundAtAction() {
    }

    @Override
    protected void playSoundOnStart() {
        // Volume is a fixed 6f rather than wolf.soundVolume, which the other goals use.
        wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_howl"), 6f, NMCUtility.getRandomPitch());
    }

    @Override
    protected void playSoundOnStop() {

    }
}
