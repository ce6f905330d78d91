/*
 * Adds one start condition to GoCloseGoal: an underling whose doesIsAttacking() is true won't
 * begin closing in, while continuing is left to the inherited check.
 */
package com.evravan.nmcmobs.entities.goals.raider;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;

public class RaiderGoCloseGoal extends GoCloseGoal {
    UnderlingBaseEntity raiderBaseEntity;

    public RaiderGoCloseGoal(UnderlingBaseEntity creature, double speed) {
        super(creature, speed);
        raiderBaseEntity = creature;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && !raiderBaseEntity.doesIsAttacking();
    }
}
