/*
 * Base for the gull goals: it caches the gull, its level and that level's random source for
 * subclasses, and its m_8036_ returns false, so the goal never starts unless a subclass overrides
 * it.
 */
package com.evravan.nmcmobs.entities.goals.seagull;

import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class SeagullGoal extends Goal {

    protected SeagullEntity gull;
    protected Level world;
    protected Random rand;

    public SeagullGoal(SeagullEntity gull)
    {
        this.gull = gull;
        this.world = gull.f_19853_;
        this.rand = this.world.f_46441_;
    }

    @Override
    public boolean m_8036_()
    {
        return false;
    }
}
