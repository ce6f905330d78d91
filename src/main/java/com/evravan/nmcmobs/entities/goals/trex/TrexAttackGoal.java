/*
 * Drives a TrexEntity toward the entity returned by m_5448_ until it is close enough to strike,
 * then hands off by calling setAttacking(true). m_8036_ admits the goal only when the T-rex is not
 * busy and m_5624_ accepts the target. m_8056_ sets shouldContinue and arms a 100-call countdown,
 * and each m_8037_ call runs that countdown before checking distance. m_8045_ only reports
 * shouldContinue, so every way out of the chase works by clearing that flag, after which m_8041_
 * calls m_26573_ on the m_21573_ object.
 */
package com.evravan.nmcmobs.entities.goals.trex;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.TrexEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class TrexAttackGoal extends Goal {
    protected TrexEntity attacker;
    protected double speed;
    /**
     * Set true by m_8056_ and cleared by m_8037_ or updateResetTimer; m_8045_ returns it
     * unchanged, so it is the one switch that ends the goal.
     */
    protected boolean shouldContinue;

    private int resetTimer = 0;
    /**
     * With 100, the first re-path happens on the 100th m_8037_ call after m_8056_, and again every
     * 100 calls after that.
     */
    private int resetTimerDuration = 100;

    public TrexAttackGoal(TrexEntity creature, double speedIn) {
        this.attacker = creature;
        this.speed = speedIn;
    }

    @Override
    public boolean m_8036_() {
        if (!attacker.isDoingStuff() && attacker.m_5448_() != null && attacker.m_21573_().m_5624_(attacker.m_5448_(), speed))
            return true;
        return false;
    }

    @Override
    public void m_8056_() {
        shouldContinue = true;

        resetTimer();
    }

    @Override
    public void m_8037_() {

        LivingEntity target = attacker.m_5448_();

        // The countdown runs before the distance check, so on a reset call m_5624_ may be called
        // twice: inside updateResetTimer and again below if m_26572_ returns false.
        updateResetTimer(target);

        if (target != null) {

            // Stop attacking if the target can no longer be reached
            if (!attacker.m_21573_().m_26572_() && !attacker.m_21573_().m_5624_(target, speed))
                shouldContinue = false;


            // Beyond 6 the goal keeps chasing. Otherwise the T-rex faces the target and setAttacking(true)
            // starts the strike, which also ends the goal.
            double dist = attacker.m_20270_(target);
            // Because the test is <=, a distance of exactly 6.0 already starts the strike.
            if (dist <= 6.0D) {

                shouldContinue = false;

                EntityHelper.faceEntity(attacker, target, 180F, 180F);

                attacker.setAttacking(true);
            }
        } else
            shouldContinue = false;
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

    private void updateResetTimer(LivingEntity target) {
        // The decrement comes first, so the reset path runs on the call where the count reaches 0;
        // a null target on that call ends the goal.
        this.resetTimer -= 1;

        if (resetTimer > 0){
            return;
        }
        else if (target == null){
            shouldContinue = false;
            return;
        }

        // Reset Timer and continue to chase if target is okay
        resetTimer();
        // m_26573_ runs before m_5624_ is asked again with the same target and speed; a false
        // result ends the goal.
        attacker.m_21573_().m_26573_();

        if (!attacker.m_21573_().m_5624_(target, speed))
            shouldContinue = false;
    }
}
