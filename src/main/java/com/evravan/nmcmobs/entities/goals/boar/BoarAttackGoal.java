/*
 * Close-range attack approach for BoarEntity. m_8036_ passes only for a boar that is not
 * isDoingStuff and has a target, and it returns what m_5624_ reports for that target and speed.
 * m_8056_ sets shouldContinue and arms a 100-call reset timer. Each m_8037_ call runs the timer
 * first, then clears shouldContinue if a fresh m_5624_ request fails, if the distance exceeds 7,
 * or if it drops below 2, where the boar turns to the target and sets its attacking state. m_8045_
 * reports shouldContinue, and m_8041_ calls m_26573_.
 */
package com.evravan.nmcmobs.entities.goals.boar;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.BoarEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class BoarAttackGoal extends Goal {

    protected BoarEntity attacker;
    protected double speed;
    /**
     * Only m_8056_ sets this to true; m_8037_ and updateResetTimer can only clear it.
     */
    protected boolean shouldContinue;

    private int resetTimer = 0;
    private int resetTimerDuration = 100;

    public BoarAttackGoal(BoarEntity creature, double speedIn) {
        this.attacker = creature;
        this.speed = speedIn;
    }

    @Override
    public boolean m_8036_() {
        if (attacker.isDoingStuff() || attacker.m_5448_() == null) {
            return false;
        }

        return attacker.m_21573_().m_5624_(attacker.m_5448_(), this.speed);
    }

    @Override
    public void m_8056_() {
        this.shouldContinue = true;
        resetTimer();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = attacker.m_5448_();
        updateResetTimer(target);
        if (target != null) {
            if (!attacker.m_21573_().m_26572_() && !attacker.m_21573_().m_5624_(target, this.speed)) {
                shouldContinue = false;
            }
            double dist = attacker.m_20270_(target);
            // Beyond 7 the goal gives way, and BoarChargeGoal, which refuses distances under 7,
            // can take over.
            if (dist > 7F) {
                shouldContinue = false; // should be charging
            } else if (dist < 2F) { // else if standing too close...
                shouldContinue = false;
                EntityHelper.faceEntity(attacker, target, 180F, 180F); // make sure to face target before attacking
                attacker.setAttacking(true);
            }
        } else {
            shouldContinue = false;
        }
    }

    @Override
    public void m_8041_() {
        attacker.m_21573_().m_26573_();
    }

    @Override
    public boolean m_8045_() {
        return shouldContinue;
    }

    private void resetTimer() {
        resetTimer = resetTimerDuration;
    }

    /**
     * If the boar has been performing the same action for too long, something has
     * gone wrong.
     */
    private void updateResetTimer(LivingEntity target) {
        // Example: m_8056_ sets 100, and the hundredth m_8037_ call brings it to 0, forcing a
        // fresh m_5624_ request and a new count of 100.
        resetTimer--;
        if (resetTimer <= 0) {
            if (target == null) {
                shouldContinue = false;
            } else {
                resetTimer(); // reset the timer
                attacker.m_21573_().m_26573_(); // stop moving and redo the goal
                if (!attacker.m_21573_().m_5624_(target, this.speed)) {
                    shouldContinue = false;
                }
            }
        }
    }

}
