/*
 * Adapts AttackWithCooldownGoal to UnderlingBaseEntity with a range of 2.5, the MOVE flag and no
 * sound. The attacking flag is mirrored onto the raider. Each hit calls m_6674_ with the main hand
 * and m_7327_ on the target, then sets attacking and resets the raider's timer.
 */
package com.evravan.nmcmobs.entities.goals.raider;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RaiderAttackGoal extends AttackWithCooldownGoal {
    UnderlingBaseEntity raider;

    public RaiderAttackGoal(UnderlingBaseEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown) {
        super(entity, animationKey, animationLength, nbAttack, cooldown);
        raider = entity;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        this.range = 2.5f;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_();
    }

    @Override
    protected void playSound() {

    }

    @Override
    protected void setAttack(boolean flag) {
        raider.setAttacking(flag);
        if (!flag) {
            // Each time attacking is switched off, the next hand value is picked at random, 0 or
            // 1.
            raider.setHand(rand.nextInt(2));
        }
    }

    @Override
    protected void onAttack(LivingEntity target) {
        raider.m_6674_(InteractionHand.MAIN_HAND);
        raider.m_7327_(target);
        raider.setAttacking(true);
        raider.resetTimer();
    }
}
