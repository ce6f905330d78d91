/*
 * Picks a target for the worm whenever it has none or its target fails m_6084_. The start step
 * scans a box grown by 100 on every axis for entities of the given class and sets the one with the
 * smallest m_20270_ value. The goal is not kept running after that.
 */
package com.evravan.nmcmobs.entities.goals.worm;

import com.evravan.nmcmobs.entities.hostile.worm.WormEntity;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GetTargetGoal<T extends LivingEntity> extends Goal {
    private WormEntity worm;
    private Level world;
    private Class<T> target;
    private int radius = 100;

    public GetTargetGoal(WormEntity worm, Class<T> target) {
        this.worm = worm;
        world = worm.f_19853_;
        this.target = target;
    }

    @Override
    public boolean m_8036_() {
        // A null target, or one whose m_6084_ is false, lets the search run again.
        if (worm.m_5448_() != null && worm.m_5448_().m_6084_()) {
            return false;
        }
        return true;
    }

    @Override
    public void m_8056_() {
        AABB box = worm.m_142469_().m_82377_(radius, radius, radius);
        List<T> targets = world.m_45976_(target, box);
        // Starts at Double.MAX_VALUE so the first entity found always replaces it. Ties keep the
        // earlier entity.
        double maxDist = Double.MAX_VALUE;
        T entityTarget = null;
        for(T entity : targets) {
            double dist = entity.m_20270_(worm);
            if(dist < maxDist) {
                entityTarget = entity;
                maxDist = dist;
            }
        }
        // If the box holds no entity of the class, entityTarget stays null and null is passed on.
        worm.m_6710_(entityTarget);
    }

    @Override
    public boolean m_8045_() {
        return false;
    }
}
