/*
 * Launches the werewolf at its current target in a single step. The goal is admitted only when the
 * wolf has a target, is not attacking, m_20096_ holds, the m_20280_ value to the target lies
 * strictly between 100 and 400, and RayTraceHelper.canSee passes. The start step then sets the
 * wolf's motion toward the target, turns it to face the target and calls m_26573_ on its
 * navigation.
 */
package com.evravan.nmcmobs.entities.goals.werewolf;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Leap at a target
 */
public class WerewolfLeapGoal extends Goal {
    private WereWolfEntity wolf;
    private Level world;

    public WerewolfLeapGoal(WereWolfEntity wolf) {
        this.wolf = wolf;
        world = wolf.f_19853_;
    }

    @Override
    public boolean m_8036_() {
        if (wolf.m_5448_() == null || wolf.isAttacking() || !wolf.m_20096_())
            return false;
        LivingEntity target = wolf.m_5448_();
        // m_20280_ is computed twice. A value of exactly 100 or exactly 400 fails the test.
        return (wolf.m_20280_(target) > 100 && wolf.m_20280_(target) < 400 && RayTraceHelper.canSee(wolf, target));
    }

    @Override
    public void m_8056_() {
        LivingEntity target = wolf.m_5448_();
        // The wolf-to-target result of EntityHelper.normalizeDist is scaled by 2.0 to set the
        // strength of the jump.
        Vec3 motion = EntityHelper.normalizeDist(wolf.m_20182_(), target.m_20182_()).m_82490_(2.0D);
        // Only the f_82479_ and f_82481_ parts of the scaled vector are kept. The middle argument
        // is fixed at 0.4 regardless of the height difference.
        wolf.m_20334_(motion.f_82479_, 0.4, motion.f_82481_);
        EntityHelper.faceEntity(wolf, target, 360.0F, 360.0F);
        wolf.m_21573_().m_26573_();
    }

    @Override
    public boolean m_8045_() {
        // Returns false unconditionally, so the goal does nothing past its start step.
        return false;
    }
}
