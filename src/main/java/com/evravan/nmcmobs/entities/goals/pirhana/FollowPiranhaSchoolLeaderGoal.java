/*
 * Keeps a schooling fish following its flock leader only while it has no m_5448_() value: m_8036_
 * and m_8045_ both return false whenever that is non-null and otherwise defer to
 * FollowFlockLeaderGoal, so the fish drops out of the school as soon as one appears.
 */
package com.evravan.nmcmobs.entities.goals.pirhana;

import net.minecraft.world.entity.ai.goal.FollowFlockLeaderGoal;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;

/**
 * Goal for schooling without targeting.
 */
public class FollowPiranhaSchoolLeaderGoal extends FollowFlockLeaderGoal {
    private final AbstractSchoolingFish creature;

    public FollowPiranhaSchoolLeaderGoal(AbstractSchoolingFish taskOwnerIn) {
        super(taskOwnerIn);
        creature = taskOwnerIn;
    }

    @Override
    public boolean m_8036_() {
        if (creature.m_5448_() != null) {
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if (creature.m_5448_() != null) {
            return false;
        }
        return super.m_8045_();
    }
}
