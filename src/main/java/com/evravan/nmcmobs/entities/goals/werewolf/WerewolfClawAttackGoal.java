/*
 * Specializes AttackWithCooldownGoal for the werewolf's claw, passing the animation key, length,
 * attack count and cooldown to the parent. It differs from the bite in three ways: it drives the
 * claw flag, builds its damage source with m_19380_, and keeps dealing damage when m_21254_ is
 * true.
 */
package com.evravan.nmcmobs.entities.goals.werewolf;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class WerewolfClawAttackGoal extends AttackWithCooldownGoal {
    private WereWolfEntity wolf;

    public WerewolfClawAttackGoal(WereWolfEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown) {
        super(entity, animationKey, animationLength, nbAttack, cooldown);
        wolf = entity;
    }

    @Override
    public boolean m_8036_() {
        // The claw cannot start while wolf.isAttacking() is true.
        return super.m_8036_() && !wolf.isAttacking();
    }

    @Override
    protected void setAttack(boolean flag) {
        wolf.setClaw(flag);
    }

    @Override
    protected void onAttack(LivingEntity target) {
        // The 8 damage is applied in both branches, so m_21254_ only decides whether the m_21211_
        // item is also charged 30. The bite charges only 10 and skips the damage entirely.
        if (!target.m_21254_()) {
            target.m_6469_(DamageSource.m_19370_(wolf).m_19380_(), 8);
        } else {
            target.m_21211_().m_41622_(30, target, playerIn -> playerIn.m_21190_(target.m_7655_()));
            target.m_6469_(DamageSource.m_19370_(wolf).m_19380_(), 8);
        }
    }

    @Override
    protected void playSound() {
        wolf.f_19853_.m_5594_(null, wolf.m_142538_(), SoundInit.soundMap.get("werewolf_claw"), wolf.m_5720_(), wolf.m_6121_(), NMCUtility.getRandomPitch());
    }
}
