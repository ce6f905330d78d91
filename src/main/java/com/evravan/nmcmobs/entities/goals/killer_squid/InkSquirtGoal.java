/*
 * Single-step ink squirt: when the target qualifies and the timer has passed, m_8056_ zeroes
 * movement, faces the target, squirts and schedules the next allowed shot 60 counts of
 * attacker.f_19797_ later.
 */
package com.evravan.nmcmobs.entities.goals.killer_squid;

import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.ai.goal.Goal;

public class InkSquirtGoal extends Goal {

    private final int INTERVAL = 60;
    private final KillerSquidEntity attacker;
    private int timer;

    public InkSquirtGoal(KillerSquidEntity attackerIn) {
        this.attacker = attackerIn;
        timer = 0;
    }

    private void resetTimer() {
        // Example: with f_19797_ at 200 the timer becomes 260, and timerDone first passes at 261
        // because its check is strict.
        timer = attacker.f_19797_ + INTERVAL;
    }

    private boolean timerDone() {
        return attacker.f_19797_ > timer;
    }

    @Override
    public boolean m_8036_() {
        boolean validTarget = attacker.m_5448_() != null && attacker.m_5448_().m_6084_() && attacker.m_5448_().m_20069_();
        return validTarget && timerDone() && !attacker.isGrabbing();
    }

    @Override
    public void m_8056_() {
        attacker.setMovementVector(0, 0, 0);
        attacker.m_7618_(EntityAnchorArgument.Anchor.EYES, attacker.m_5448_().m_20299_(0));
        attacker.squirtInk(attacker.m_5448_());
        resetTimer();
    }
}
