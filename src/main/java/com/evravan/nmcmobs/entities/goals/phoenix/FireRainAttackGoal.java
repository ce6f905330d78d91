/*
 * Phoenix attack that rains fireballs down from above its target. It may start when the owner has
 * a target, its attack timer is done, it is not attacking and its attack index is a multiple of 4;
 * FireballAttackGoal takes every other index value. Starting sets timer to MAX_RAIN_LENGTH and
 * steers the owner to a point 10 blocks above the target. The timer counts down only on in-range
 * ticks, and the goal runs while timer is above zero and a target remains.
 */
package com.evravan.nmcmobs.entities.goals.phoenix;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.projectile.PhoenixSmallFireball;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.phys.Vec3;

public class FireRainAttackGoal extends Goal {

    PhoenixEntity owner;
    Random rand;
    private int timer;

    public FireRainAttackGoal(PhoenixEntity ownerIn) {
        rand = new Random();
        timer = 0;
        owner = ownerIn;
    }

    @Override
    public boolean m_8036_() {
        return this.owner.hasTarget() && this.owner.attackTimerDone() && !this.owner.isAttacking() && this.owner.getAttackIndex() % 4 == 0;
    }

    @Override
    public boolean m_8045_() {
        return timer > 0 && this.owner.hasTarget();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        pathFind();
        timer = owner.MAX_RAIN_LENGTH;
        owner.m_5496_(SoundInit.soundMap.get("phoenix_fire_rain"), owner.m_6121_(), owner.m_6100_());
    }

    @Override
    public void m_8037_() {
        // horizontalDistSq ignores height, so a phoenix hovering high above the target still
        // counts. Under 20 means within about 4.47 blocks horizontally.
        boolean inRange = horizontalDistSq(owner.m_5448_().m_142538_(), owner.m_142538_()) < 20;

        if (inRange) {
            // timer still equals MAX_RAIN_LENGTH only on the first in-range tick, so the animation
            // starts and the index advances once per rain. If the phoenix never gets in range, the
            // timer never drops and the goal keeps running while a target exists.
            if (timer == owner.MAX_RAIN_LENGTH) {
                // Start animation with the first fireball
                owner.startRainAnim();
                owner.incrementAttackIndex();
            }
            timer--;
            // A fireball spawns every fourth tick while timer is above 10, so the final 10 ticks
            // spawn none. For example, with MAX_RAIN_LENGTH 40 the ticks at timer 36, 32, ..., 12
            // fire 7 fireballs.
            if (timer % 4 == 0 && timer > 10) {
                Vec3 pos = getSummonPos();
                // Each fireball is created with direction (0, -0.5, 0) and then moved to a random
                // point above the owner.
                LargeFireball fireballentity = new PhoenixSmallFireball(owner.f_19853_, owner, 0, -0.5, 0.0);
                fireballentity.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                owner.f_19853_.m_7967_(fireballentity);
            }
        }

        // About one tick in ten the phoenix re-aims at the target's current position, whether or
        // not it is in range.
        if (rand.nextInt(10) == 0)
            pathFind();
    }

    private double horizontalDistSq(BlockPos pos, BlockPos pos2) {
        return Math.pow(pos2.m_123341_() - pos.m_123341_(), 2) + Math.pow(pos2.m_123343_() - pos.m_123343_(), 2);
    }

    private void pathFind() {
        LivingEntity target = owner.m_5448_();
        // The aim point is 10 blocks above the target and is handed to the owner through
        // setTargetPos.
        Vec3 pos = new Vec3(target.m_20185_(), target.m_20186_() + 10, target.m_20189_());
        double speed = 3.0;
        owner.setTargetPos(pos);
    }

    private Vec3 getSummonPos() {
        // Get random horizontal vector
        double angle = Math.toRadians(rand.nextInt(360));
        double length = rand.nextInt(500) / 100.0;
        Vec3 relativePos = new Vec3((Math.sin(angle) * length), 5.0, Math.cos(angle) * length);
        return owner.m_20182_().m_82549_(relativePos);
    }
}
