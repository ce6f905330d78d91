/*
 * Runs a TriceratopsEntity's charge at a target that is at least 7 away. m_8036_ rejects a busy
 * entity, a null target, a closer target, or one that m_5624_ will not accept. m_8056_ sets
 * charging, and each m_8037_ call waits for the target to come within 4.5. On contact it hits the
 * target or wears its shield, applies f_19597_ for 200 ticks at amplifier 1, deals a further 800
 * damage, pushes the target, and clears charging. m_8045_ keeps the goal only while m_26572_ is
 * true, and m_8041_ clears charging on every exit.
 */
package com.evravan.nmcmobs.entities.goals.triceratops;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.TriceratopsEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class TriceratopsChargeGoal extends Goal {

    protected TriceratopsEntity entity;
    protected double speed;

    public TriceratopsChargeGoal (TriceratopsEntity e, double speed){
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

        if (attackTarget == null){
            entity.m_21573_().m_26573_();
            return;
        }

        // dist is the full distance and is used for the 4.5 contact test and to scale the push
        // direction.
        double dist = entity.m_20270_(attackTarget);

        // attack range
        if (dist < 4.5){

            // Hit the target, or wear down its shield if it is blocking
            if (!attackTarget.m_21254_())
                attackTarget.m_6469_(DamageSource.m_19370_(entity), 100F);
            else
                attackTarget.m_21211_().m_41622_(10, attackTarget, (playerIn) ->
                {
                    // Callback handed to m_41622_ with a wear of 10, against 30 in the T-rex
                    // charge; it passes m_7655_ of the target to m_21190_.
                    playerIn.m_21190_(attackTarget.m_7655_());
                });

            // Slow the target down
            attackTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));

            // Damage
            attackTarget.m_6469_(DamageSource.m_19370_(entity), 800F);

            // Knockback direction
            double x = (attackTarget.m_20185_() - entity.m_20185_()) / dist;
            // Example: offsets 3 and 4 at dist 5 give 0.6 and 0.8, which times 0.25 is 0.15 and
            // 0.2 sideways, with a fixed 0.5 upward. The pair has length 1 only when both stand at
            // the same height.
            double z = (attackTarget.m_20189_() - entity.m_20189_()) / dist;

            // Knockback
            EntityHelper.setEntityMotion(attackTarget, x * 0.25D, 0.5D, z *0.25D);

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
