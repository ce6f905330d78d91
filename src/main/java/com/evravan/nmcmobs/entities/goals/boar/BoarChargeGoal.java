/*
 * Long-range charge for BoarEntity. m_8036_ passes only for a boar that is not isDoingStuff and
 * whose target is at distance 7 or more, and it returns what m_5624_ reports. m_8056_ sets the
 * charging state. Each m_8037_ call measures the distance; below 2.5 it damages the target,
 * applies a 600-tick effect at amplifier 1, pushes the target away and ends the charge. The goal
 * lasts while m_21573_().m_26572_() is true, and m_8041_ clears charging.
 */
package com.evravan.nmcmobs.entities.goals.boar;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.BoarEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class BoarChargeGoal extends Goal {

    protected BoarEntity entity;
    protected double speed;

    public BoarChargeGoal(BoarEntity e, double speed) {
        entity = e;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        if (entity.isDoingStuff()) {
            return false;
        } else {
            LivingEntity attackTarget = entity.m_5448_();
            if (attackTarget == null) {
                return false;
            } else {
                if (entity.m_20270_(attackTarget) < 7F) {
                    return false;
                } else {
                    return entity.m_21573_().m_5624_(attackTarget, speed);
                }
            }
        }
    }

    @Override
    public void m_8056_() {
        entity.setCharging(true);
    }

    @Override
    public void m_8037_() {
        LivingEntity attackTarget = entity.m_5448_();
        if (attackTarget == null) {
            entity.m_21573_().m_26573_();
        } else {
            double dist = entity.m_20270_(attackTarget);
            if (dist < 2.5) {
                // Targets that are not blocking take 90 damage. Blocking ones take 22.5, a quarter
                // of that, while m_21211_ takes 10 durability damage.
                if (!attackTarget.m_21254_()) {
                    attackTarget.m_6469_(DamageSource.m_19370_(entity), 90F);
                } else {
                    // damage the blocking item and take reduced damage
                    attackTarget.m_21211_()
                            .m_41622_(10, attackTarget, (playerIn) -> playerIn.m_21190_(attackTarget.m_7655_()));
                    attackTarget.m_6469_(DamageSource.m_19370_(entity), 22.5F);
                }
                attackTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 1));

                // Knock back target
                double x = (attackTarget.m_20185_() - entity.m_20185_()) / dist;
                double z = (attackTarget.m_20189_() - entity.m_20189_()) / dist;
                EntityHelper.setEntityMotion(attackTarget, x * 0.25, 0.5, z * 0.25);

                entity.setCharging(false);
                entity.m_21573_().m_26573_();
            }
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
