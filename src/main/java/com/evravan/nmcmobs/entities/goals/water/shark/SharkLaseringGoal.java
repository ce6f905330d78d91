/*
 * Fires the laser shark's beam once the lasering flag is set and a target exists. On start it
 * fixes an aim point at the target's middle and picks how long to fire. Each tick it halts
 * navigation, turns to that point and fires a ray from just ahead of the shark through
 * RayTraceHelper.fireLaser. The goal ends when the time runs out or the target is gone or fails
 * m_6084_, and ending clears the lasering flag.
 */
package com.evravan.nmcmobs.entities.goals.water.shark;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.LaserParticlesData;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.LaserSharkEntity;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SharkLaseringGoal extends Goal {

    private LaserSharkEntity shark;
    private Level world;
    private Random rand;

    private int laseringTimer = 0;
    private int laserTime = 0;

    /**
     * Set once in m_8056_ and never updated, so a target that moves is still aimed at where it
     * stood when firing began.
     */
    private Vec3 toShoot;

    private LaserParticlesData data = new LaserParticlesData(2, 15, LaserParticlesData.LASER_SIZE.NORMAL);

    public SharkLaseringGoal(LaserSharkEntity shark) {
        this.shark = shark;
        world = shark.f_19853_;
        rand = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = shark.m_5448_();
        if (target != null) {
            if (shark.isLasering()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_8056_() {
        shark.setLasering(true);
        shark.m_21573_().m_26573_();
        laseringTimer = 0;
        // nextInt(3) yields 0 to 2, so laserTime is 20, 40 or 60 ticks.
        laserTime = (rand.nextInt(3) + 1) * 20; // between 1 and 3 seconds

        LivingEntity target = shark.m_5448_();
        // The aim point is raised by half of the target's m_20206_, so a value of 1.8 aims 0.9
        // above its position.
        toShoot = target.m_20182_().m_82520_(0.0D, (double) (target.m_20206_() / 2.0F), 0.0D);
    }

    @Override
    public void m_8041_() {
        shark.setLasering(false);
    }

    @Override
    public boolean m_8045_() {
        return laseringTimer < laserTime && shark.m_5448_() != null && shark.m_5448_().m_6084_();
    }

    @Override
    public void m_8037_() {
        laseringTimer++;

        shark.m_21573_().m_26573_();

        // look at the aimed point on the target
        EntityHelper.faceVec(shark, toShoot, 360000.0F, 360000.0F);

        // offset of 0.1 for more realistic eye origin position
        Vec3 off = Vec3.m_82498_(shark.m_146909_(), shark.m_146908_()).m_82490_(0.1d);
        // The origin is 1 above the shark's position plus the small horizontal part of off. The
        // vertical part of off is dropped.
        Vec3 startingPos = new Vec3(shark.m_20185_() + off.m_7096_(), shark.m_20186_() + 1d,
                shark.m_20189_() + off.m_7094_());
        RayTraceHelper.fireLaser(shark, startingPos, toShoot, 30, false, 400, true, 1, data, new Vec3(1D, 0.0D, 0.0D),
                (hitEntity) -> true);
    }
}
