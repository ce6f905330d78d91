/*
 * Runs a heavy swing for a tall skeleton, with the same range and timing pattern as the stab. Its
 * start check also needs a coin flip from the world random, so only about half of the otherwise
 * eligible checks start it. m_8056_ raises the swing flag, calls m_26573_ on m_21573_ and plays a
 * sound. On the twelfth m_8037_ call, a target still under 4 away either takes damage or has its
 * m_21211_ stack charged, depending on m_21254_. The goal ends after 18 calls.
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

public class TSAttackTargetGoal extends Goal {
    
    /**
     * Hit call; with maxTimer 18, the swing runs 6 more calls after it.
     */
    private static final int ATTACK_KEY = 12;
    private BaseTallSkeletonEntity skeleton;
    private int timer = 0;
    private int maxTimer = 18;
    private boolean wither;

    public TSAttackTargetGoal(BaseTallSkeletonEntity skeleton, boolean isWither) {
        this.skeleton = skeleton;
        this.wither = isWither;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The nextBoolean result must be false, which gives roughly a 50% chance per otherwise
        // eligible check.
        if(skeleton.m_5448_() != null && !skeleton.isAttacking() && !skeleton.f_19853_.f_46441_.nextBoolean()){
            LivingEntity pray = skeleton.m_5448_();

            double distSqr = skeleton.m_20270_(pray);

            return distSqr < 4F;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        timer = 0;
        skeleton.setSwing(true);
        skeleton.m_21573_().m_26573_();

        skeleton.f_19853_.m_5594_(null, skeleton.m_142538_(), 
            SoundInit.soundMap.get("tall_skeleton_swing"), skeleton.m_5720_(), 1.0F, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8041_() {
        skeleton.setSwing(false);
    }

    @Override
    public void m_8037_() {
        timer++;
        LivingEntity pray = skeleton.m_5448_();

        if(pray != null) {
            EntityHelper.faceEntity(skeleton, pray, 180F, 180F);

            if(timer == ATTACK_KEY) {
                double distSqr = skeleton.m_20270_(pray);
                if(distSqr < 4F) {
                    // When m_21254_ is false, the target takes 24 damage, plus a 60-tick effect
                    // for wither skeletons. When it is true, no damage is dealt; instead, 80 goes
                    // to m_41622_ on the stack from m_21211_, and its callback passes m_7655_ to
                    // m_21190_.
                    if(!pray.m_21254_()) {
                        pray.m_6469_(DamageSource.m_19370_(skeleton), 24F);
                        if(wither)
                            pray.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
                    }
                    else {
                        pray.m_21211_().m_41622_(80, pray, p -> p.m_21190_(pray.m_7655_()));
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
