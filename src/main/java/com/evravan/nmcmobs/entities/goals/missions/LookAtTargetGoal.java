/*
 * Makes a mob turn its head toward one fixed entity's position on every tick while the goal runs.
 */
package com.evravan.nmcmobs.entities.goals.missions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class LookAtTargetGoal extends Goal {
    private final Mob host;

    private final double chance;
    private final Entity goal;

    public LookAtTargetGoal(Mob host, Entity goal, double chance) {
        this.host = host;
        this.goal = goal;
        this.chance = chance;
    }

    @Override
    public boolean m_8036_() {
        // chance works as a probability: 0.1 starts the goal on about one check in ten, and 1 or
        // more starts it on every check.
        return this.goal != null && this.host.m_21187_().nextFloat() <= this.chance;
    }

    @Override
    public void m_8037_() {
        this.host.m_21563_().m_24964_(goal.m_20182_());
    }
}
