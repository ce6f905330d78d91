/*
 * Specializes AttackWithCooldownGoal for the werewolf's bite, passing the animation key, length,
 * attack count and cooldown straight to the parent. The overrides supply what is bite-specific:
 * the extra start requirement, the wolf's bite flag, the hit and the "werewolf_bite" sound.
 */
package com.evravan.nmcmobs.entities.goals.werewolf;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class WerewolfBiteAttackGoal extends AttackWithCooldownGoal {
    private WereWolfEntity wolf;

    public WerewolfBiteAttackGoal(WereWolfEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown) {
        super(entity, animationKey, animationLength, nbAttack, cooldown);
        wolf = entity;
    }

    @Override
    public boolean m_8036_() {
        // Adds to the parent's test that wolf.isAttacking() is false, so the bite cannot begin
        // while the wolf reports another attack under way.
        return super.m_8036_() && !wolf.isAttacking();
    }

    @Override
    protected void setAttack(boolean flag) {
        // The parent's attack state is mirrored onto the bite flag, not the claw flag.
        wolf.setBite(flag);
    }

    @Override
    protected void onAttack(LivingEntity target) {
        // When m_21254_ is false the target takes 10 through m_6469_. Otherwise the 10 goes to the
        // m_21211_ item through m_41622_, with a callback that passes the target's m_7655_ hand to
        // m_21190_, and the target takes no damage.
        if (!target.m_21254_()) {
            target.m_6469_(DamageSource.m_19370_(wolf), 10);
        } else {
            target.m_21211_().m_41622_(10, target, playerIn -> playerIn.m_21190_(target.m_7655_()));
        }
    }

    @Override
    protected void playSound() {
        wolf.f_19853_.m_5594_(null, wolf.m_142538_(), SoundInit.soundMap.get("werewolf_bite"), wolf.m_5720_(), wolf.m_6121_(), NMCUtility.getRandomPitch());
    }
}
