/*
 * Lets a PathfinderMob with no current target wander. When its navigation reports m_26571_ and a
 * random float falls at or under chance, the goal picks a random point and starts a path to it at
 * speed. It keeps running while the navigation reports m_26572_. Every constructor claims the MOVE
 * flag, so goals needing the same flag are kept out while it runs.
 */
package com.evravan.nmcmobs.entities.goals.flying;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WanderGoal extends Goal {

    private PathfinderMob creature;
    private Level world;
    private Random rand;

    /**
     * These defaults apply only to the constructors that omit them: speed 1.0 and a 10% start
     * chance.
     */
    private double speed = 1.0;
    private float chance = 0.1f;

    public WanderGoal(PathfinderMob creature, double speed, float chance){
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
        this.creature = creature;
        this.world = creature.f_19853_;
        this.rand = world.m_5822_();
        this.speed = speed;
        this.chance = chance;
    }

    public WanderGoal(PathfinderMob creature, double speed){
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
        this.creature = creature;
        this.world = creature.f_19853_;
        this.rand = world.m_5822_();
        this.speed = speed;
    }


    public WanderGoal(PathfinderMob creature){
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
        this.creature = creature;
        this.world = creature.f_19853_;
        this.rand = world.m_5822_();
    }

    @Override
    public boolean m_8036_() {
        if (creature.m_5448_() != null) {
            return false;
        }

        // With chance 0.1 roughly one eligible check in ten starts a wander.
        return creature.m_21573_().m_26571_() && rand.nextFloat() <= chance;
    }

    @Override
    public boolean m_8045_() {
        return creature.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {

        Vec3 target = getRandomLocation();

        // A null target leaves the navigation unchanged, so m_8045_ then has no path to follow.
        if (target != null) {
            creature.m_21573_().m_26536_(creature.m_21573_().m_7864_(new BlockPos(target), 1), speed);
        }
    }

    protected Vec3 getRandomLocation() {
        Vec3 look = creature.m_20252_(0);
        int horizontal = 8;

        // The ground search (8 and 7) is tried first, with the look vector and a quarter-turn
        // angle; only if it yields null is the air search (8, 4, -2) used, and that can still
        // return null.
        Vec3 randomPos = DefaultRandomPos.m_148412_(creature, 8, 7, look, (float) (Math.PI / 2));
        return randomPos != null ? randomPos : AirRandomPos.m_148387_(creature, 8, 4, -2, look, (float) (Math.PI / 2));
    }
}
