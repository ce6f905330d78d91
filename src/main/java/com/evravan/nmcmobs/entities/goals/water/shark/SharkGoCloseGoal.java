/*
 * Water approach goal for sharks. It may start only when the shark is not circling or should
 * engage at once, and it reports 2.75 as its minimum distance to move.
 */
package com.evravan.nmcmobs.entities.goals.water.shark;

import com.evravan.nmcmobs.entities.goals.global.WaterGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.SharkEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class SharkGoCloseGoal extends WaterGoCloseGoal {
    private SharkEntity shark;

    public SharkGoCloseGoal(SharkEntity creature, double speed) {
        super(creature, speed);
        this.shark = creature;
        // An empty flag set means this goal claims no controls, so it can run alongside goals
        // holding MOVE or LOOK.
        m_7021_(EnumSet.noneOf(Goal.Flag.class)); // stop all flags
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && (!shark.isCircling() || shark.shouldEngageImmediately());
    }

    @Override
    public double getMinimumDistanceToMove() {
        return 2.75D;
    }
}
