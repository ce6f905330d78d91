/*
 * Goal for AgentEntity that keeps the agent, its level, the level's random source and a speed, and
 * registers a set containing only Goal.Flag.MOVE through m_7021_. Both branches of m_8036_ return
 * false, with or without a target from m_5448_(), and m_8045_ returns false as well.
 */
package com.evravan.nmcmobs.entities.goals.agent;

import com.evravan.nmcmobs.entities.hostile.AgentEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GoFarToTargetGoal extends Goal {

    private AgentEntity agent;
    private Level world;
    private Random rand;
    private double speed;

    public GoFarToTargetGoal(AgentEntity agent, double speed) {
        this.agent = agent;
        this.world = agent.f_19853_;
        this.rand = world.f_46441_;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = agent.m_5448_();
        if (target == null) {
            return false;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

}
