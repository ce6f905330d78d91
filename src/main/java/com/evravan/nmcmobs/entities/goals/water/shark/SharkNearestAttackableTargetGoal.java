/*
 * Target selection for sharks. Every constructor argument is passed straight to
 * NearestAttackableTargetGoal, and only the start check is changed: whenever the parent check
 * succeeds, the owner's charging flag is set before success is reported.
 */
package com.evravan.nmcmobs.entities.goals.water.shark;

import com.evravan.nmcmobs.entities.hostile.SharkEntity;

import java.util.function.Predicate;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class SharkNearestAttackableTargetGoal extends NearestAttackableTargetGoal{
    public SharkNearestAttackableTargetGoal(Mob goalOwnerIn, Class targetClassIn, boolean checkSight) {
        super(goalOwnerIn, targetClassIn, checkSight);
    }

    public SharkNearestAttackableTargetGoal(Mob goalOwnerIn, Class targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
        super(goalOwnerIn, targetClassIn, checkSight, nearbyOnlyIn);
    }

    public SharkNearestAttackableTargetGoal(Mob goalOwnerIn, Class targetClassIn, int targetChanceIn, boolean checkSight, boolean nearbyOnlyIn, Predicate targetPredicate) {
        super(goalOwnerIn, targetClassIn, targetChanceIn, checkSight, nearbyOnlyIn, targetPredicate);
    }

    @Override
    public boolean m_8036_() {
        if (super.m_8036_()) {
            ((SharkEntity) f_26135_).setCharging(true);
            return true;
        }
        return false;
    }
}
