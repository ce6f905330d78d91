/*
 * Scent action that starts when a target's health falls below 20% of m_21233_ and canBloodSmell
 * allows it. Starting it sets the smelling flag and calls resetBloodSmell. Stopping it gives the
 * wolf a 400-tick MobEffects.f_19596_ effect at amplifier 1, and the scent sound plays on start.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfSmellGoal extends DireWerewolfAction {

    public DireWerewolfSmellGoal(DireWereWolfEntity entity, int animationLength) {
        super(entity, -1, animationLength);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = wolf.m_5448_();

        if (target == null)
            return false;

        if (!wolf.canBloodSmell() || wolf.isPerformingAction())
            return false;

        // This is a strict comparison: with m_21233_ at 20, health must be below 4. The eat goal
        // instead accepts health equal to 20%.
        return (target.m_21223_() < target.m_21233_() * 0.2);
    }

    @Override
    protected boolean shouldFaceTarget(LivingEntity target) {
        return true;
    }

    @Override
    protected void setFlag(boolean flag) {
        wolf.setSmelling(flag);
        if (flag) {
            wolf.resetBloodSmell();
        } else {
            // The effect is applied when the action ends, not when it starts. Its three false
            // arguments are passed as given.
            wolf.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 1, false, false, false));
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
        wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_smell_blood"), wolf.soundVolume, NMCUtility.getRandomPitch());
    }

    @Override
    protected void playSoundOnStop() {

    }
}
