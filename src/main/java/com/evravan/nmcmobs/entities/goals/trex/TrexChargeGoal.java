/*
 * Runs a TrexEntity's long-range charge. The goal starts only when the target from m_5448_ is at
 * least 7 away and m_5624_ accepts it, and it then marks the entity as charging. Each m_8037_ call
 * checks whether the target has come within 6.5, and on contact applies the hit, sets a push away
 * from the T-rex, clears charging and calls m_26573_. The goal lasts only while m_26572_ on
 * m_21573_ returns true, and m_8041_ clears charging again on any exit.
 */
package com.evravan.nmcmobs.entities.goals.trex;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.TrexEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class TrexChargeGoal extends Goal {

    protected TrexEntity entity;
    protected double speed;

    public TrexChargeGoal (TrexEntity e, double speed){
        this.entity = e;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        if (entity.isDoingStuff())
            return false;

        LivingEntity attackTarget = entity.m_5448_();

        if (attackTarget == null)
            return false;

        double dist = entity.m_20270_(attackTarget);

        // A target at exactly 7 passes, and anything closer is rejected here.
        if (dist < 7.0F)
            return false;

        return entity.m_21573_().m_5624_(attackTarget, speed);
    }

    @Override
    public void m_8056_() {
        entity.setCharging(true);
    }

    @Override
    public void m_8037_() {
        LivingEntity attackTarget = entity.m_5448_();

        // With no target the entity calls m_26573_ and does nothing more on this call.
        if (attackTarget == null){
            entity.m_21573_().m_26573_();
            return;
        }

        double dist = entity.m_20270_(attackTarget);

        // attack range
        if (dist < 6.5){

            // Hit the target, or wear down its shield if it is blocking
            if (!attackTarget.m_21254_())
                attackTarget.m_6469_(DamageSource.m_19370_(entity), 20F);
            else
                attackTarget.m_21211_().m_41622_(30, attackTarget, (playerIn) ->
                {
                    // Callback handed to m_41622_, which wears the blocker's item by 30; it passes
                    // m_7655_ of the target to m_21190_.
                    playerIn.m_21190_(attackTarget.m_7655_());
                });

            // Damage
            attackTarget.m_6469_(DamageSource.m_19370_(entity), 800F);

            // Knockback direction
            double x = (attackTarget.m_20185_() - entity.m_20185_()) / dist;
            // Both offsets are divided by dist, the full distance, so the pair has length 1 only
            // when both stand at the same height. Example: offsets 3 and 4 at dist 5 give 0.6 and
            // 0.8, so the push is 0.27 and 0.36 sideways with a fixed 0.5 upward.
            double z = (attackTarget.m_20189_() - entity.m_20189_()) / dist;

            // Knockback
            EntityHelper.setEntityMotion(attackTarget, x * 0.45D, 0.5D, z *0.45D);

            // Charging is cleared right after contact, and m_8041_ clears it again when the goal
            // stops.
            entity.setCharging(false);
            entity.m_21573_().m_26573_();
        }
    }

    @Override
    public void m_8041_() {
        entity.setCharging(false);
    }

    @Override
    public boolean m_8045_() {
        return entity.m_21573_().m_26572_();
    }

}
