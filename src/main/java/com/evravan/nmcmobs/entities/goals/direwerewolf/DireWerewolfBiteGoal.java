/*
 * Close-range bite attack built on AttackWithCooldownGoal, which receives the shared
 * DireWereWolfEntity.ATTACK_CHANCE and the given cooldown. The goal toggles the wolf's bite flag
 * through setAttack, deals 12 through onDireWerewolfAttack and plays the bite sound.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfBiteGoal extends AttackWithCooldownGoal {
    private DireWereWolfEntity entity;

    public DireWerewolfBiteGoal(DireWereWolfEntity entity, int animationKey, int animationLength, int cooldown) {
        super(entity, animationKey, animationLength, DireWereWolfEntity.ATTACK_CHANCE, cooldown);
        this.entity = entity;
        // 3.5 lies between the 3.3 returned by DireWerewolfGoCloseGoal and the 3.7 of the hit
        // goal, so an approach that stops at 3.3 leaves the target inside bite range.
        this.range = 3.5F;

        this.m_7021_((EnumSet.of(Flag.TARGET)));
    }

    @Override
    public boolean m_8036_() {
        // The inherited check must pass and the wolf must not report another action in progress,
        // so a bite never starts on top of a flagged action.
        return (super.m_8036_() && !entity.isPerformingAction());
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setBite(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        // Unlike the hit and pounce goals, the damage source here is passed without the m_19380_
        // modifier.
        entity.onDireWerewolfAttack(target, DamageSource.m_19370_(entity), 12);
    }


    @Override
    public void playSound() {
        entity.m_5496_(SoundInit.soundMap.get("direwerwolf_bite"), this.entity.soundVolume, NMCUtility.getRandomPitch());
    }
}
