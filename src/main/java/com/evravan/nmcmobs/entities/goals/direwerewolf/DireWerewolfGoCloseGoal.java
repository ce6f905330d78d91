/*
 * Approach goal for the dire werewolf that defers to GoCloseGoal but does not start while another
 * action is flagged.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;

public class DireWerewolfGoCloseGoal extends GoCloseGoal {
    protected DireWereWolfEntity creature;

    public DireWerewolfGoCloseGoal(DireWereWolfEntity creature, double speed) {
        super(creature, speed);
        this.creature = creature;
    }
    
    @Override
    public boolean m_8036_() {
        return (!creature.isPerformingAction() && super.m_8036_());
    }

    @Override
    public double getMinimumDistanceToMove() {
        // 3.3 is below the bite's 3.5 and the hit's 3.7, so stopping at this distance still leaves
        // both attacks in reach.
        return 3.3D;
    }
}
