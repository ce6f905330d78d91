/*
 * Steers a projectile entity at the nearest living entity within sensing range. On each update()
 * it nudges the unit heading a small step per axis and sets the velocity to heading times speed.
 * The starting heading comes from the shooter's look angles, and toNBT and fromNBT carry the
 * heading and scaled rates across a save.
 */
package com.evravan.nmcmobs.entities.controller;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Steers a rocket towards the nearest living entity around it, other than its shooter.
 */
public class RocketPathfindingController {

    /**
     * Blocks added to each side of the rocket's bounding box when searching for targets.
     */
    private final static int SENSE_RANGE = 10;

    private final Entity rocket;
    private final double speed;
    private final double turnRate;
    private LivingEntity shooter;
    private Level world;

    private Vec3 currentDirection;
    private Vec3 targetDirection;

    private LivingEntity target;

    public RocketPathfindingController(Entity rocketIn, LivingEntity shooterIn, double moveSpeed, double turnSpeed) {
        rocket = rocketIn;
        // Scaled so that a moveSpeed of 5 gives a velocity of 0.5 per update.
        speed = moveSpeed / 10D;
        // Added or subtracted per axis on each update, so a turnSpeed of 90 gives 0.025.
        turnRate = turnSpeed / 180D / 20D;
        shoot(shooterIn);
        world = rocketIn.m_20193_();
    }

    private void shoot(LivingEntity player) {
        shooter = player;
        // Builds a look vector from yaw and pitch in degrees. Yaw 0 and pitch 0 give (0, 0, 1),
        // while pitch 90 gives (0, -1, 0).
        float x = -Mth.m_14031_(shooter.m_146908_() * 0.017453292F) * Mth.m_14089_(shooter.m_146909_() * 0.017453292F);
        float y = -Mth.m_14031_(shooter.m_146909_() * 0.017453292F);
        float z = Mth.m_14089_(shooter.m_146908_() * 0.017453292F) * Mth.m_14089_(shooter.m_146909_() * 0.017453292F);
        currentDirection = new Vec3(x, y, z).m_82541_();
    }

    public void update() {
        LivingEntity nextTarget = calculateTarget();
        // An empty search keeps the last target, so the rocket stays on it while nothing else is
        // in range.
        if (nextTarget != null) {
            target = nextTarget;
        }

        if (target != null) {
            // Aims at the center of the target's bounding box.
            targetDirection = target.m_142469_().m_82399_().m_82546_(rocket.m_20182_()).m_82541_();
            currentDirection = calculateNewDirection();
        }
        rocket.m_20256_(currentDirection.m_82490_(speed));
        rocket.f_19864_ = true;
    }

    private LivingEntity calculateTarget() {
        List<LivingEntity> possibleTargets = world.m_45976_(LivingEntity.class, rocket.m_142469_().m_82400_(SENSE_RANGE));
        // -1 marks that there is no candidate yet, since real squared distances are never
        // negative.
        double bestDistance = -1D; //Using square distances, so can just use -1 here
        LivingEntity bestTarget = null;
        for(LivingEntity testTarget : possibleTargets) {
            // The shooter is skipped by identity.
            if (testTarget.m_6084_() && testTarget != shooter) {
                double distSq = testTarget.m_20280_(rocket);

                if ((distSq < bestDistance) || bestDistance == -1D) {
                    bestDistance = distSq;
                    bestTarget = testTarget;
                }
            }
        }
        return bestTarget;
    }

    private Vec3 calculateNewDirection() {
        if (targetDirection == null) {
            return currentDirection;
        }
        // Each axis moves turnRate towards the target and the result is then renormalized. For
        // example, current (0,0,1), target (1,0,0) and rate 0.025 give (0.025,0,0.975) before
        // normalizing. Equal components are left unchanged.
        double xShift = 0D, yShift = 0D, zShift = 0D;
        if (targetDirection.f_82479_ > currentDirection.f_82479_) {
            xShift = turnRate;
        } else if (targetDirection.f_82479_ < currentDirection.f_82479_) {
            xShift = turnRate * -1D;
        }
        if (targetDirection.f_82480_ > currentDirection.f_82480_) {
            yShift = turnRate;
        } else if (targetDirection.f_82480_ < currentDirection.f_82480_) {
            yShift = turnRate * -1D;
        }
        if (targetDirection.f_82481_ > currentDirection.f_82481_) {
            zShift = turnRate;
        } else if (targetDirection.f_82481_ < currentDirection.f_82481_) {
            zShift = turnRate * -1D;
        }
        return currentDirection.m_82520_(xShift, yShift, zShift).m_82541_();
    }

    public CompoundTag toNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128347_("cdx", currentDirection.f_82479_);
        nbt.m_128347_("cdy", currentDirection.f_82480_);
        nbt.m_128347_("cdz", currentDirection.f_82481_);
        nbt.m_128347_("speed", speed);
        nbt.m_128347_("turnspeed", turnRate);
        // The shooter's UUID is written here, but fromNBT takes the shooter as an argument
        // instead.
        nbt.m_128359_("shooter", shooter.m_142081_().toString());
        return nbt;
    }

    public static RocketPathfindingController fromNBT(CompoundTag nbt, Entity rocket, LivingEntity shooter) {
        // Stored values are already scaled, so undo the constructor's scaling
        RocketPathfindingController result = new RocketPathfindingController(
                rocket, shooter,
                nbt.m_128459_("speed") * 10D, nbt.m_128459_("turnspeed") * 180D * 20D);
        // Replaces the heading that the constructor took from the shooter's current look.
        result.currentDirection = new Vec3(nbt.m_128459_("cdx"), nbt.m_128459_("cdy"), nbt.m_128459_("cdz"));
        return result;
    }
}
