/*
 * Makes a PathfinderMob wander to random nearby spots at a set speed while it has no target. It
 * can start only when navigation's m_26571_ holds and a 1-in-10 roll passes, picks one destination
 * in m_8056_, and keeps running while m_26572_ holds and no target appears; m_8037_ calls m_24901_
 * on m_21569_ whenever f_19862_ is set.
 */
package com.evravan.nmcmobs.entities.goals.global;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WanderWithSpeedGoal extends Goal {

    protected PathfinderMob creature;
    protected Level world;
    protected Random rand;
    protected double speed;

    public WanderWithSpeedGoal(PathfinderMob creature, double speed) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        this.creature = creature;
        this.world = creature.f_19853_;
        this.rand = world.m_5822_();
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        return creature.m_21573_().m_26571_() && rand.nextInt(10) == 0 && creature.m_5448_() == null;
    }

    @Override
    public boolean m_8045_() {
        return creature.m_21573_().m_26572_() && creature.m_5448_() == null;
    }

    @Override
    public void m_8056_() {
        Vec3 vec3 = this.getRandomLocation();
        // A null location leaves navigation unchanged.
        if (vec3 != null) {
            creature.m_21573_().m_26536_(creature.m_21573_().m_7864_(new BlockPos(vec3), 1), speed);
        }
    }

    @Override
    public void m_8037_() {
        if (creature.f_19862_) {
            creature.m_21569_().m_24901_();
        }
    }

    protected Vec3 getRandomLocation() {
        Vec3 Vector3d = creature.m_20252_(0.0F);
        int searchRange = 8;
        Vec3 Vector3d1 = DefaultRandomPos.m_148412_(creature, 8, 7, Vector3d, Math.PI / 2);
        // Tries DefaultRandomPos with 8 and 7 and an angle of π/2 around the vector from m_20252_,
        // falls back to AirRandomPos with 8, 4 and -2 when that returns null, and the result may
        // still be null.
        return Vector3d1 != null ? Vector3d1 : AirRandomPos.m_148387_(creature, 8, 4, -2, Vector3d, (double) ((float) Math.PI / 2F));
    }
}
