/*
 * Moves the killer squid in bursts: each start takes the direction from squid to target, scales it
 * by a tenth of the given speed and passes it to setMovementVector, then waits INTERVAL counts of
 * f_19797_ before another burst; triggerLongCooldown stretches that wait to 50.
 */
package com.evravan.nmcmobs.entities.goals.killer_squid;

import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class PropelTowardTargetGoal extends Goal {

    private final KillerSquidEntity squid;
    private final double speed;
    private final int INTERVAL = 10;
    private int timer;

    public PropelTowardTargetGoal(KillerSquidEntity owner, double speedIn) {
        this.squid = owner;
        // Stored as a tenth, so a speedIn of 1.5 gives a movement vector of length 0.15.
        this.speed = speedIn / 10.0;
        resetTimer();
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public void triggerLongCooldown() {
        timer = squid.f_19797_ + 50;
    }

    private void resetTimer() {
        timer = squid.f_19797_ + INTERVAL;
    }

    private boolean timerDone() {
        return squid.f_19797_ > timer;
    }

    @Override
    public boolean m_8036_() {
        // canMoveForwards returning false skips the wait, so a blocked squid takes a new heading
        // at once.
        return  squid.m_5448_() != null && !squid.isGrabbing() && squid.m_5448_().m_20186_() < 58 && (timerDone() || !squid.canMoveForwards());
    }

    @Override
    public void m_8056_() {
        LivingEntity target = squid.m_5448_();
        Vec3 diretion = target.m_20182_().m_82546_(squid.m_20182_()).m_82541_();
        Vec3 motion = diretion.m_82490_(speed);
        squid.setMovementVector((float)motion.f_82479_, (float)motion.f_82480_, (float)motion.f_82481_);

        resetTimer();
    }

}
