/*
 * Makes an Animal flee from the nearest entity of a given class that comes within a box of
 * half-width radius, as long as it has no current target. On start it records that entity's block
 * position and keeps trying random points on the far side until the navigation accepts one at
 * boostSpeed. After maxTime ticks it re-paths at the normal speed, and it keeps running until 2 ×
 * maxTime ticks pass or the navigation condition fails.
 */
package com.evravan.nmcmobs.entities.goals.flying;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class FlyingPanicWhenCloseGoal<T extends LivingEntity> extends Goal {

    protected Animal entity;
    protected Level world;
    protected Random random;

    protected final Class<T> fromEntity;
    protected int radius;

    protected BlockPos pos = null;

    protected double speed, boostSpeed, timer = 0, maxTime = 0;

    public FlyingPanicWhenCloseGoal(Animal entity, Class<T> targetClassIn, int radius, double speed, double boostSpeed, int maxTime){
        this.entity = entity;
        this.world = entity.f_19853_;
        this.random = world.f_46441_;
        this.fromEntity = targetClassIn;
        this.radius = radius;
        this.speed = speed;
        this.boostSpeed = boostSpeed;
        this.maxTime = maxTime;
    }

    @Override
    public boolean m_8036_() {
        if(entity.m_5448_() != null)
            return false;

        if(entity.m_21573_().m_26572_())
            return false;

        AABB box = new AABB(entity.m_20185_() - radius, entity.m_20186_() - radius, entity.m_20189_() - radius, entity.m_20185_() + radius, entity.m_20186_() + radius, entity.m_20189_() + radius);
        List<T> entities = world.m_45976_(fromEntity, box);

        if(entities.isEmpty())
            return false;

        // The search starts at Integer.MAX_VALUE so the first candidate always wins; each closer
        // one then replaces pos and is handed to m_6703_.
        double dist = Integer.MAX_VALUE;

        for(int i = 0; i < entities.size(); i++){
            double d = entity.m_20280_(entities.get(i));

            if(d < dist){
                dist = d;

                pos = entities.get(i).m_142538_();
                entity.m_6703_(entities.get(i));
            }
        }

        // The counter is reset on every start, so the maxTime and 2 × maxTime marks are counted
        // from this flight.
        timer = 0;

        getPath(boostSpeed);

        return true;
    }

    @Override
    public void m_8037_() {
        timer++;

        // timer goes up by exactly 1 from 0, so with a whole-number maxTime this equality fires
        // once, and the second path uses the slower speed.
        if(timer == maxTime)
            getPath(speed);

        if(entity.m_21573_().m_26572_()){

            BlockPos p = entity.m_21573_().m_26567_();

            // The path is cleared when the entity is closer to its target than twice the square of
            // m_20205_, e.g. 0.6 gives 0.72. That ends the goal through m_8045_.
            if(entity.m_20275_(p.m_123341_(), p.m_123342_(), p.m_123343_()) < entity.m_20205_() * entity.m_20205_() * 2){
                entity.m_21573_().m_26573_();
            }
        }
    }

    protected void getPath(double pathSpeed){
        // The offsets run from the threat's block to the entity, so multiplying them by 15 to 24
        // tenths gives a point 1.5 to 2.4 times as far on the same side. For example, an entity 4
        // east of the threat gets x between 6.0 and 9.6.
        double delX = (entity.m_20185_() - pos.m_123341_()) / 10.0;
        double delZ = (entity.m_20189_() - pos.m_123343_()) / 10.0;
        int iteration = 0;
        double x = 0.0, z = 0.0;

        // The zero check forces at least one sample. If pos matches the entity's own x and z,
        // every sample stays zero and only the 25-pass cap ends the loop.
        while((x == 0.0 && z == 0.0) || (!entity.m_21573_().m_26519_(entity.m_20185_() + x, entity.m_20186_() + random.nextFloat() * 2f, entity.m_20189_() + z, pathSpeed))){
            x = (random.nextInt(10) + 15) * delX;
            z = (random.nextInt(10) + 15) * delZ;

            iteration++;

            if(iteration == 25)
                break;
        }
    }

    @Override
    public boolean m_8045_() {
        // For example, with maxTime 40 the flight switches speed at tick 40 and stops by tick 80.
        return timer < maxTime * 2 && entity.m_21573_().m_26572_();
    }
}
