/*
 * Adapts GoCloseGoal for a SkeletonCyclopsEntity. It supplies 4.4 as the minimum distance to move.
 * It falls back to the parent's start check only when there is an attack target and no attack is
 * running. It never starts while the navigation call m_26572_ returns true.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;

public class CyclopsGoCloseGoal extends GoCloseGoal {
    
    protected SkeletonCyclopsEntity creature;

    public CyclopsGoCloseGoal(SkeletonCyclopsEntity creature, double speed) {
        super(creature, speed);
        this.creature = creature;
    }

    @Override
    public double getMinimumDistanceToMove() {
        return 4.4;
    }

    @Override
    public boolean m_8036_() {
        // Prevent the go close AI to conflict with the navigator
        if (creature.m_21573_().m_26572_())
        {
            return false;
        }
        
        if (creature.m_5448_() != null && !creature.isAttacking())
        {
            return super.m_8036_();
        }
        
        return false;
    }
}
