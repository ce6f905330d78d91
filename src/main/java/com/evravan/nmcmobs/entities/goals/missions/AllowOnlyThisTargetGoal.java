/*
 * Restricts a mob to one living entity, matched by UUID. Each time the goal is checked it drops
 * any other current target, and the check always returns false, so the goal never runs. Only that
 * UUID passes the attack test.
 */
package com.evravan.nmcmobs.entities.goals.missions;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class AllowOnlyThisTargetGoal extends TargetGoal {
    private LivingEntity target;

    private final UUID uuid;

    public AllowOnlyThisTargetGoal(Mob mobIn, LivingEntity target) {
        super(mobIn, true);
        this.target = target;
        // All comparisons below use only this UUID; the stored target reference is not read again.
        this.uuid = target.m_142081_();

        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public AllowOnlyThisTargetGoal(Mob mobIn, LivingEntity target, boolean checkSight) {
        super(mobIn, checkSight);
        this.target = target;
        this.uuid = target.m_142081_();
    }

    @Override
    public boolean m_8036_() {
        if (this.f_26135_.m_5448_() != null && !this.f_26135_.m_5448_().m_142081_().equals(this.uuid)) {
            this.f_26135_.m_6710_(null);
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    protected boolean m_26150_(@Nullable LivingEntity potentialTarget, TargetingConditions targetPredicate) {
        // Null candidates fail, and the targeting conditions passed in are not consulted.
        return potentialTarget != null && potentialTarget.m_142081_().equals(uuid);
    }
}
