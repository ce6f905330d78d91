/*
 * Limits RandomStrollGoal for BrachiosaurusEntity. The inherited m_8036_ is consulted only when
 * m_21573_().m_26572_() is false and m_5448_() has no target, and the check returns false in every
 * other case.
 */
package com.evravan.nmcmobs.entities.goals.brachiosaurus;

import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

public class BrachiosaurusRandomWalkGoal extends RandomStrollGoal {

    protected BrachiosaurusEntity creature;

    public BrachiosaurusRandomWalkGoal(BrachiosaurusEntity creatureIn, double speedIn, int chance) {
        super(creatureIn, speedIn, chance);
        this.creature = creatureIn;
    }

    @Override
    public boolean m_8036_() {
        if (creature.m_21573_().m_26572_()) {
            return false;
        }

        if (creature.m_5448_() == null) {
            return super.m_8036_();
        } else {
            return false;
        }
    }

}
