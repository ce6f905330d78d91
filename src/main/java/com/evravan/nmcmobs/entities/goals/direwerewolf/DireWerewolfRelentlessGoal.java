/*
 * Multi-hit combo attack that drives its own timer instead of the inherited tick. The goal faces
 * the target each tick and, on every tick listed in RELENTLESS_KEYS, hits the target for 6 if it
 * is closer than 4.0. The sound plays only on the first key. The combo may start during another
 * action when a pounce has set isNextAttackRelentless, and stopping clears that flag.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfRelentlessGoal extends AttackWithCooldownGoal {
    private DireWereWolfEntity entity;
    /**
     * Each tick value here is a possible hit. Order matters only for KEYS[0], which also plays the
     * sound.
     */
    int KEYS[] = DireWereWolfEntity.RELENTLESS_KEYS;

    public DireWerewolfRelentlessGoal(DireWereWolfEntity entity, int animationLength, int cooldown) {
        super(entity, -2, animationLength, DireWereWolfEntity.ATTACK_CHANCE, cooldown);
        this.entity = entity;
        this.range = 4.0F;

        this.m_7021_((EnumSet.of(Flag.TARGET)));
    }

    @Override
    public boolean m_8036_() {
        // The OR lets the combo chain straight out of a pounce that still counts as performing an
        // action.
        return (super.m_8036_() && (entity.isNextAttackRelentless || !entity.isPerformingAction()));
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setRelentless(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        // Clear invulnerability time so each hit of the combo lands
        target.f_19802_ = 0;
        entity.onDireWerewolfAttack(target, DamageSource.m_19370_(entity), 6);
    }


    @Override
    public void playSound() {
        entity.m_5496_(SoundInit.soundMap.get("direwerwolf_punch_relentless"), this.entity.soundVolume, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8037_() {
        // super.m_8037_ is not called, so this increment is the only timer advance and the key
        // handling below replaces the inherited one.
        ANIMATION_TIMER++;

        LivingEntity target = entity.m_5448_();
        if (target != null) {
            EntityHelper.faceEntity(this.entity, target, 180.0F, 180.0F);

            for (int key : KEYS) {
                if (ANIMATION_TIMER == key) {
                    if (key == KEYS[0])
                        playSound();

                    // Range is checked per key, so hits on a target that has stepped beyond 4.0
                    // are skipped rather than delayed.
                    if (entity.m_20270_(target) < range) {
                        onAttack(target);
                    }
                }
            }
        }
    }

    @Override
    public void m_8041_() {
        // Cleared before the inherited stop so a later combo needs a fresh pounce to bypass the
        // busy check.
        entity.isNextAttackRelentless = false;
        super.m_8041_();
    }
}
