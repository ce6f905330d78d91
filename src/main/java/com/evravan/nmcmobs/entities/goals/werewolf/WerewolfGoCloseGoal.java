package com.evravan.nmcmobs.entities.goals.werewolf;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;

/**
 * Goal for walking to an Entity, only while not already navigating or attacking.
 */
public class WerewolfGoCloseGoal extends GoCloseGoal {
    protected WereWolfEntity creature;

    public WerewolfGoCloseGoal(WereWolfEntity wolf, double speed) {
        super(wolf, speed);
        creature = wolf;
    }

    @Override
    public boolean m_8036_() {
        // The navigation and attacking checks come first, so the base check runs only when neither
        // is active.
        return !creature.m_21573_().m_26572_() && !creature.isAttacking() && super.m_8036_();
    }
}
