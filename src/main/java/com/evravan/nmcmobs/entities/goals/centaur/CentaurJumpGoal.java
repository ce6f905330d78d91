/*
 * Makes a CentaurEntity jump now and then: it may start only when its squared speed is below 0.5
 * and a random float is below 0.01, and m_8056_ makes the jump call once.
 */
package com.evravan.nmcmobs.entities.goals.centaur;

import com.evravan.nmcmobs.entities.passive.CentaurEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class CentaurJumpGoal extends Goal {

    private final CentaurEntity centaur;

    public CentaurJumpGoal(CentaurEntity centaur) {
        this.centaur = centaur;
    }

    @Override
    public boolean m_8036_() {
        return !(centaur.m_20184_().m_82556_() >= 0.5D) && !(centaur.m_21187_().nextFloat() >= 0.01f);
    }

    @Override
    public void m_8056_() {
        centaur.m_21569_().m_24901_();
    }
}
