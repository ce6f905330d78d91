/*
 * Runs a close-range stab for a tall skeleton. m_8036_ allows it only when a target exists, the
 * skeleton is not already attacking and m_20270_ to the target is under 4. m_8056_ resets timer,
 * raises the stab flag, calls m_26573_ on m_21573_ and plays a sound. Each m_8037_ call counts up
 * and turns the skeleton toward the target, and on the twelfth call it lands the hit if the target
 * is still in range. m_8045_ ends the goal after 22 calls, and m_8041_ drops the stab flag.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.tall;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseTallSkeletonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class TSAttackStabGoal extends Goal {
    
    /**
     * Call count on which the hit is checked. It must stay below maxTimer, or m_8045_ ends the
     * goal before the hit can fire.
     */
    private static final int ATTACK_KEY = 12;
    private BaseTallSkeletonEntity skeleton;
    private int timer = 0;
    private int maxTimer = 22;
    private boolean wither;

    public TSAttackStabGoal(BaseTallSkeletonEntity skeleton, boolean isWither) {
        this.skeleton = skeleton;
        this.wither = isWither;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if(skeleton.m_5448_() != null && !skeleton.isAttacking()){
            LivingEntity pray = skeleton.m_5448_();

            double distSqr = skeleton.m_20270_(pray);

            return distSqr < 4F;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        timer = 0;
        skeleton.setStab(true);
        skeleton.m_21573_().m_26573_();
        
        skeleton.f_19853_.m_5594_(null, skeleton.m_142538_(), 
            SoundInit.soundMap.get("tall_skeleton_stab"), skeleton.m_5720_(), 1.0F, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8041_() {
        skeleton.setStab(false);
    }

    @Override
    public void m_8037_() {
        timer++;
        LivingEntity pray = skeleton.m_5448_();

        if(pray != null) {
            EntityHelper.faceEntity(skeleton, pray, 180F, 180F);

            if(timer == ATTACK_KEY) {
                // Distance is checked again here because the target may have moved since the start
                // check; at 4 or more, the swing does nothing.
                double distSqr = skeleton.m_20270_(pray);
                if(distSqr < 4F) {
                    // Deals a fixed 10 damage, applies knockback with 1 and 0.4, then adds an
                    // effect for 100 ticks at amplifier 0; the wither flag adds a second effect
                    // for 60 ticks.
                    pray.m_6469_(DamageSource.m_19370_(skeleton), 10F);

                    EntityHelper.knockBackEntityFromOtherEntity(skeleton, pray, 1D, 0.4F);

                    pray.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));

                    if(wither) {
                        pray.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
                    }
                }
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return timer < maxTimer;
    }
}
