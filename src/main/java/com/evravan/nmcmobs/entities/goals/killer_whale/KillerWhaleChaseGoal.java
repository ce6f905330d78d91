/*
 * Killer whale chase built on GoCloseGoal, constructed with 1, that checks the target is non-null
 * and passes m_6084_ before deferring to the parent, and reports 8.0 from
 * getMinimumDistanceToMove.
 */
package com.evravan.nmcmobs.entities.goals.killer_whale;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.KillerWhaleEntity;

import net.minecraft.world.entity.LivingEntity;

public class KillerWhaleChaseGoal extends GoCloseGoal {

    private final KillerWhaleEntity killerWhale;

    public KillerWhaleChaseGoal(KillerWhaleEntity killerWhale) {
        super(killerWhale, 1);
        this.killerWhale = killerWhale;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = killerWhale.m_5448_();
        if (target == null || !target.m_6084_())
            return false;

        return super.m_8036_();
    }

    @Override
    public double getMinimumDistanceToMove() {
        return 8.0;
    }
}
