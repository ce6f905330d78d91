/*
 * Idle wandering for the phoenix. It may start on a 1 in 30 roll when the phoenix has no target,
 * is neither attacking nor raining, and m_21691_ is false. Starting picks a random destination,
 * from AirRandomPos one time in five and from DefaultRandomPos otherwise. If a destination is
 * found, it hands navigation a path to it at the speed given to the constructor.
 */
package com.evravan.nmcmobs.entities.goals.phoenix;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RandomMovementGoal extends Goal {
    private PhoenixEntity creature;
    private Level world;
    private Random rand;
    double speed;

    public RandomMovementGoal(PhoenixEntity creature, double speedIn) {
        this.m_7021_(EnumSet.of(Flag.MOVE));
        this.creature = creature;
        this.world = creature.f_19853_;
        this.rand = ((world.m_5822_()));
        this.speed = speedIn;
    }

    @Override
    public boolean m_8036_() {
        return !creature.hasTarget() && !creature.isAttacking() && !creature.isRaining() && !creature.m_21691_() && rand.nextInt(30) == 0;
    }

    @Override
    public void m_8056_() {
        Vec3 location = getRandomLocation();
        // Either helper can return null when no position is found; the goal then starts without
        // moving.
        if (location != null) {
            // The Vec3 is truncated to a BlockPos and passed to m_7864_ with 0, and m_26536_
            // follows the resulting path at speed.
            this.creature.m_21573_().m_26536_(this.creature.m_21573_().m_7864_(new BlockPos(location), 0), speed);
        }
    }

    @Nullable
    private Vec3 getRandomLocation() {
        // Both searches receive this m_20252_(0) vector and an angle of PI/2.
        Vec3 look = creature.m_20252_(0);

        // Random chance to fly somewhere, default to pathfinding towards a random pos
        if (rand.nextInt(5) == 0) {
            return AirRandomPos.m_148387_(creature, 16, 4, -2, look, (float) (Math.PI / 2));
        } else {
            return DefaultRandomPos.m_148412_(creature, 32, 6, look, (float) (Math.PI / 2));
        }
    }
}
