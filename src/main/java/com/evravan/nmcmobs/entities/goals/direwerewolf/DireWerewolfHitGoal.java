/*
 * Punch attack built on AttackWithCooldownGoal with the shared ATTACK_CHANCE and the given
 * cooldown. It toggles the hit flag through setAttack, deals 8 through onDireWerewolfAttack and
 * plays the punch sound.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfHitGoal extends AttackWithCooldownGoal {
    DireWereWolfEntity entity;

    public DireWerewolfHitGoal(DireWereWolfEntity entity, int animationKey, int animationLength, int cooldown) {
        super(entity, animationKey, animationLength, DireWereWolfEntity.ATTACK_CHANCE, cooldown);
        this.entity = entity;
        // 3.7 is the longest reach of the plain melee goals here: bite uses 3.5 and the relentless
        // combo uses 4.0.
        this.range = 3.7F;

        this.m_7021_((EnumSet.of(Flag.TARGET)));
    }

    @Override
    public boolean m_8036_() {
        // Like the bite, the punch is blocked while isPerformingAction is true.
        return (super.m_8036_() && !entity.isPerformingAction());
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setHit(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        entity.onDireWerewolfAttack(target, DamageSource.m_19370_(entity).m_19380_(), 8);
    }


    @Override
    public void playSound() {
        entity.m_5496_(SoundInit.soundMap.get("direwerwolf_punch"), this.entity.soundVolume, NMCUtility.getRandomPitch());
    }
}
