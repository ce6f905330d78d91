/*
 * Drives a SeagullEntity through short random flights. A flight starts on a 1-in-35 roll with a
 * random heading and a deadline 40 to 99 ticks ahead. During it, each tick may re-roll the heading
 * on a 1-in-40 chance, turn it away from a player within 5 units, forbid climbing when no block
 * lies within 8 units, and replace it when a block sits 2 units ahead. The resulting heading,
 * scaled by speed, goes to the owner. Unlike the fairy goal there is no moving flag, so the start
 * roll alone spaces out flights.
 */
package com.evravan.nmcmobs.entities.goals.flying;

import com.evravan.nmcmobs.entities.passive.SeagullEntity;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;

import java.util.Random;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SeagullFlyGoal extends Goal {

    Random rand = new Random();

    private final double speed;

    SeagullEntity owner;
    Vec3 direction;

    private int timer;

    private double avoidDistance = 5.0;

    private AmbientSound soundWing;

    public SeagullFlyGoal(SeagullEntity fairyEntity, double speedIn) {
        this.owner = fairyEntity;
        // Speed is stored as a tenth of speedIn, e.g. 2.0 gives 0.2 per tick.
        this.speed = speedIn / 10.0;
    }

    @Override
    public boolean m_8036_() {
        return rand.nextInt(35) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !timerDone();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();

        changeDirection();
        // Both calls are needed before the first tick, since m_8037_ reads direction and m_8045_
        // reads timer.
        resetTimer();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();

        owner.m_20334_(0.0, 0.0, 0.0);
    }

    @Override
    public void m_8037_() {

        // The 1-in-40 chance is rarer than the fairy's 1-in-10, so seagull flights hold a heading
        // longer.
        if (rand.nextInt(40) == 0) {
            changeDirection();
        }

        avoidPlayer();
        stayNearGround();

        // This check runs after the avoidance and ground steps, so any blocked heading is swapped
        // for a random one even if that turns back toward a player.
        if (!canMoveForwards()) {
            changeDirection();
        }

        owner.m_20256_(direction.m_82490_(speed));
    }

    private void stayNearGround() {
        Vec3 end = owner.m_142469_().m_82399_().m_82492_(0.0, 8.0, 0.0);
        BlockHitResult ray = owner.f_19853_.m_45547_(new ClipContext(owner.m_142469_().m_82399_(), end, ClipContext.Block.COLLIDER, ClipContext.Fluid.SOURCE_ONLY, null));

        boolean isNearGround = ray.m_6662_() != HitResult.Type.MISS;

        // When the 8-unit ray misses, a rising middle component flips sign, e.g. 0.12 becomes
        // -0.12; a falling one is kept.
        if (!isNearGround && direction.f_82480_ > 0) {
            direction = new Vec3(direction.f_82479_, direction.f_82480_ * -1, direction.f_82481_);
        }
    }

    private void avoidPlayer(){
        LivingEntity player = getAvoidedEntity();

        if(player == null)
            return;

        Vec3 awayDir = owner.m_20182_().m_82546_(player.m_20182_());

        // A first or third component whose sign disagrees with awayDir's is negated. For example,
        // 0.3 against -2 becomes -0.3, and each flip updates the look target.
        if(Math.signum(direction.f_82479_) != Math.signum(awayDir.f_82479_)){
            direction = direction.m_82542_(-1, 1, 1);
            recalculateLook();
        }

        if(Math.signum(direction.f_82481_) != Math.signum(awayDir.f_82481_)){
            direction = direction.m_82542_(1, 1, -1);
            recalculateLook();
        }
    }

    private LivingEntity getAvoidedEntity(){
        TargetingConditions builtTargetSelector = TargetingConditions.m_148353_().m_26883_(avoidDistance);

        // Only Player instances inside the owner's box grown by avoidDistance on every side are
        // searched, and null means the avoidance step does nothing.
        return owner.f_19853_.m_45963_(Player.class, builtTargetSelector, owner, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_142469_().m_82377_(avoidDistance, avoidDistance, avoidDistance));
    }

    protected void changeDirection() {
        // Parts are drawn in -0.5 to 0.5 and the middle one is divided by 3, e.g. 0.4 drops to
        // 0.133, before m_82541_ is applied.
        direction = new Vec3(rand.nextFloat() - 0.5, (rand.nextFloat() - 0.5) / 3, rand.nextFloat() - 0.5).m_82541_();

        recalculateLook();
    }

    private void recalculateLook() {
        Vec3 lookPos = owner.m_20182_().m_82549_(direction.m_82490_(10.0));
        owner.m_7618_(EntityAnchorArgument.Anchor.EYES, lookPos);
    }

    public boolean canMoveForwards() {
        Vec3 end = owner.m_142469_().m_82399_().m_82549_(direction.m_82541_().m_82490_(2));
        BlockHitResult ray = owner.f_19853_.m_45547_(new ClipContext(owner.m_142469_().m_82399_(), end, ClipContext.Block.COLLIDER, ClipContext.Fluid.SOURCE_ONLY, null));

        return ray.m_6662_() == HitResult.Type.MISS;
    }

    private void resetTimer(){
        // The deadline is 40 to 99 ticks ahead; m_8045_ keeps the flight going until f_19797_
        // passes it.
        timer = owner.f_19797_ + rand.nextInt(60) + 40;
    }

    private boolean timerDone(){
        return owner.f_19797_ > timer;
    }
}
