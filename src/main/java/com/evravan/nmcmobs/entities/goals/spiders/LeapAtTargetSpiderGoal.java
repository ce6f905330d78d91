/*
 * Makes a mob leap at its target. The start check needs m_20160_ false, a target whose m_20280_
 * value is from 4 to 16, the mob passing m_20096_, and a 1-in-5 roll. m_8056_ sets the leap
 * velocity once. The goal then runs while m_20096_ is false and holds JUMP and MOVE during that
 * time.
 */
package com.evravan.nmcmobs.entities.goals.spiders;

import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetSpiderGoal extends Goal {
    private final Mob leaper;
    private LivingEntity leapTarget;
    private final float leapMotionY;

    public LeapAtTargetSpiderGoal(Mob leapingEntity, float leapMotionYIn) {
        this.leaper = leapingEntity;
        this.leapMotionY = leapMotionYIn;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    /**
     * Returns whether the goal should begin execution.
     */
    public boolean m_8036_() {
        if (this.leaper.m_20160_())
            return false;

    	// The target is stored here because m_8056_ reads it without a null check, so that method
    	// relies on this check having just passed.
    	this.leapTarget = this.leaper.m_5448_();
        if(this.leapTarget == null) {
            return false;
        } else {
            double distSq = this.leaper.m_20280_(this.leapTarget);
            if(distSq < 4.0D || distSq > 16.0D) {
                return false;
            } else if(!this.leaper.m_20096_()) {
                return false;
            } else {
                return this.leaper.m_21187_().nextInt(5) == 0;
            }
        }
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    @Override
    public boolean m_8045_() {
        return !this.leaper.m_20096_();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void m_8056_() {
        Vec3 motion = this.leaper.m_20184_();
        Vec3 leapVec = new Vec3(this.leapTarget.m_20185_() - this.leaper.m_20185_(), 0, this.leapTarget.m_20189_() - this.leaper.m_20189_());
        // A zero vector can't be normalized, so when the target sits almost straight above or
        // below, the tiny raw offset is kept. Example: a target 3 blocks east with motion (0.1, 0,
        // 0) gives 0.4 plus 0.02, an x speed of 0.42.
        if(leapVec.m_82556_() > 1.0E-7D) {
            leapVec = leapVec.m_82541_().m_82490_(0.4D).m_82549_(motion.m_82490_(0.2D));
        }
        this.leaper.m_20334_(leapVec.f_82479_, (double)this.leapMotionY, leapVec.f_82481_);
		this.leaper.f_19853_.m_5594_(null, this.leaper.m_142538_(), SoundInit.soundMap.get("spider_leap"), 
			this.leaper.m_5720_(), 0.1F, NMCUtility.getRandomPitch());
    }
}
