/*
 * Sends a Monster toward its target at a fixed speed. Starting needs only a non-null target,
 * m_8056_ gives one move order to the target's coordinates at that moment, and the goal continues
 * while navigation's m_26572_ holds, so the destination does not follow a moving target.
 */
package com.evravan.nmcmobs.entities.goals.global;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;

public class RunToTargetGoal extends Goal {

    protected Monster entity;
    private double speed;

    public RunToTargetGoal(Monster monster, double speed) {
        this.entity = monster;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        if (entity.m_5448_() == null) {
            return false;
        }
        return true;
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26519_(entity.m_5448_().m_20185_(), entity.m_5448_().m_20186_(), entity.m_5448_().m_20189_(), speed);
    }

    @Override
    public boolean m_8045_() {
        return entity.m_21573_().m_26572_();
    }
}
