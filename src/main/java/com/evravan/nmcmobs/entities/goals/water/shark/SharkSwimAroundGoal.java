/*
 * Runs the shark's circle-then-grab attack on a target that is in water. While timer is below
 * maxTimer the shark paths around the target on a circle of radius, or heads straight at it when
 * far away. Once the timer is full it closes in, and when near enough it bites and switches to
 * grabbing: it holds itself beside the target and bites on each close tick. reset() rolls new
 * circle settings, with rage making the circling shorter, and stopping starts a 120-step cooldown.
 */
package com.evravan.nmcmobs.entities.goals.water.shark;

import com.evravan.nmcmobs.entities.hostile.SharkEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SharkSwimAroundGoal extends Goal {
    SharkEntity shark;
    float timer = 0;
    float radius = 5;
    float maxTimer = 40;
    boolean clockwise = false;
    private Random rand;

    private boolean isGrabbing = false;
    private int timerGrab = 0;
    private int maxGrab = 60;
    private final int cooldown = 120;
    private int cooldownTick = 0;

    public SharkSwimAroundGoal(SharkEntity shark) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.shark = shark;
        rand = shark.f_19853_.f_46441_;
    }

    public boolean m_8036_() {
        if (cooldownTick > 0) {
            cooldownTick--;
            return false;
        }
        // cooldownTick falls by one on each start check, so the delay counts checks rather than
        // ticks since stopping.
        return shark.m_5448_() != null && !shark.shouldEngageImmediately();
    }

    @Override
    public boolean m_8045_() {
        // Grabbing ends here once timerGrab reaches maxGrab. If m_8037_ pushes it past maxGrab
        // first, reset() sets it back to 0 and the shark returns to circling.
        return shark.m_5448_() != null && timerGrab < maxGrab;
    }

    @Override
    public void m_8056_() {
        reset();
        shark.setCircling(true);
        shark.m_21573_().m_26573_();
        shark.swimAround = true;
    }

    @Override
    public void m_8041_() {
        reset();
        cooldownTick = cooldown;
        shark.swimAround = false;
    }

    public void m_8037_() {
        LivingEntity attacked = shark.m_5448_();
        // Nothing happens while the target fails m_20069_, and the timers only advance inside this
        // branch.
        if (attacked != null && attacked.m_20069_()) {
            // dist is compared with 18 * 18 below, so it is a squared distance, and 6.25 is 2.5
            // squared.
            double dist = shark.m_20280_(attacked);

            if (isGrabbing) {
                timerGrab++;
                if (timerGrab > maxGrab) {
                    reset();
                }
                shark.m_21391_(attacked, 30, 30);
                double x = shark.m_20185_() - attacked.m_20185_();
                double z = shark.m_20189_() - attacked.m_20189_();
                // This gives the direction from the target to the shark, scaled to 1.5. The shark
                // is kept 1.5 out on its current side, at the target's mid-height.
                Vec3 vec = new Vec3(x, 0, z).m_82541_().m_82542_(1.5, 1.5, 1.5);
                if (dist < 6.25d) {
                    shark.m_6021_(attacked.m_20185_() + vec.f_82479_,
                            attacked.m_20186_() + (attacked.m_20206_() / 2.0f), attacked.m_20189_() + vec.f_82481_);
                    attackEntity(attacked);
                }
            } else {
                // Circling is over, so the shark heads straight for the target, and its first bite
                // within 2.5 starts the grab.
                if (timer >= maxTimer) {
                    shark.m_21391_(attacked, 30, 30);
                    shark.m_21573_().m_5624_(attacked, 0.8);
                    if (dist < 6.25d) {
                        attackEntity(attacked);
                        isGrabbing = true;
                        timerGrab = 0;
                    }
                } else {
                    // Within 18 the timer gains one per tick, so a maxTimer of 100 means 100 such
                    // ticks of circling. Farther away the shark chases without advancing the
                    // timer.
                    if (dist <= 18 * 18) {
                        timer++;
                        BlockPos circlePos = getSharkCirclePos(attacked);
                        // A null point means that spot is not water. The shark keeps its previous
                        // path for this tick while the timer still advances.
                        if (circlePos != null) {
                            shark.m_21573_().m_26519_(circlePos.m_123341_() + 0.5D, circlePos.m_123342_() + 0.5D,
                                    circlePos.m_123343_() + 0.5D, 0.8);
                        }
                    } else {
                        shark.m_21391_(attacked, 30, 30);
                        shark.m_21573_().m_5624_(attacked, 0.8);
                    }
                }
            }
        }
    }

    public BlockPos getSharkCirclePos(LivingEntity target) {
        // 0.017 is roughly one degree in radians, so each timer step moves the point about a
        // degree round the target, and clockwise flips the sign.
        float angle = 0.017f * (clockwise ? -timer : timer);
        double extraX = radius * Mth.m_14031_(angle);
        double extraZ = radius * Mth.m_14089_(angle);
        // The point keeps the shark's own height, not the target's, so the circle lies level at
        // the shark's depth.
        BlockPos ground = new BlockPos(target.m_20185_() + 0.5D + extraX, shark.m_20186_(),
                target.m_20189_() + 0.5D + extraZ);
        if (shark.f_19853_.m_6425_(ground).m_205070_(FluidTags.f_13131_)) {
            return ground;
        }
        return null;
    }

    private void attackEntity(LivingEntity entity) {
        entity.m_6469_(DamageSource.m_19370_(shark), 6.0F);
        // Rage lengthens the immobility from 40 to 60 ticks.
        entity.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), shark.rage ? 60 : 40, 0, false, false));
    }

    private void reset() {
        timer = 0;
        // With rage, circling lasts 40 to 79 steps, and otherwise 100 to 219. The next line gives
        // a radius from 5 up to just under 10.
        maxTimer = shark.rage ? 40 + rand.nextInt(40) : 100 + rand.nextInt(120);
        radius = 5 + rand.nextFloat() * 5;
        clockwise = rand.nextBoolean();
        isGrabbing = false;
        shark.setCircling(false);
        timerGrab = 0;
    }

}
