/*
 * Fires lasers for a SkeletonCyclopsEntity at a target 8 to 15 blocks away, after a
 * 1-in-(4*nbOfAttack) roll. m_8056_ stops navigation, stores an aim direction and a point to face,
 * and plays the sound. m_8037_ spends 10 calls turning, then sets the laser flag and aims again.
 * Only after that does it advance ANIMATION_TIMER. On counts 12 through 20 a 3 by 3 grid of
 * parallel beams fires along the stored direction. The goal ends once the timer reaches 25.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.LaserParticlesData;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CyclopsLaserClubGoal extends Goal {

    private SkeletonCyclopsEntity cyclops;
    private Level world;
    private Random rand;

    private int ANIMATION_KEY1 = 12;
    private int ANIMATION_KEY2 = 20;
    private int ANIMATION_TIME = 25;
    private int ANIMATION_TIMER = 0;

    private Vec3 target;
    private Vec3 toFace;
    private int rotationTimer = 0;
    /**
     * Laser origin relative to the cyclops, turned with its rotation by getOffsetPosFromRot;
     * static, so every instance shares it.
     */
    private static Vec3 offset = new Vec3(-0.6d, 2.4d, 5.3f);

    private LaserParticlesData data = new LaserParticlesData(2.0f, 5, LaserParticlesData.LASER_SIZE.NORMAL);

    public CyclopsLaserClubGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.f_19853_;
        this.rand = world.f_46441_;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = cyclops.m_5448_();
        if(target != null && !cyclops.isAttacking() && rand.nextInt(cyclops.nbOfAttack * 4) == 0) {
            double dist = cyclops.m_20280_(target);
            // Squared distances: 64 and 225 are 8 and 15 blocks squared, which keeps the laser
            // beyond the 4.5-block reach of the club and grab goals.
            return dist < 225d && dist > 64d;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity entityTarget = cyclops.m_5448_();
        rotationTimer = 0;
        ANIMATION_TIMER = 0;
        cyclops.m_21573_().m_26573_();
        // target is used as a direction, not a position. It runs from the offset origin toward a
        // quarter of the target's height, and m_8037_ scales it by LASER_MAX_DIST.
        target = EntityHelper.normalizeDist(EntityHelper.getOffsetPosFromRot(cyclops, offset), entityTarget.m_20182_().m_82520_(0, entityTarget.m_20206_() / 4, 0));
        toFace = entityTarget.m_20182_().m_82520_(0, entityTarget.m_20206_() / 2, 0);
        EntityHelper.faceVec(cyclops, toFace, 1000 * 36, 1000 * 36);
        cyclops.m_5496_(SoundInit.soundMap.get("cyclops_laserclub"), 1.5f, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8041_() {
        cyclops.setLaserClub(false);
    }

    @Override
    public void m_8037_() {
        cyclops.m_21573_().m_26573_();
        EntityHelper.faceVec(cyclops, toFace, 1000 * 36, 1000 * 36);

        // Turn towards the target first, then aim again right before firing
        if(rotationTimer < 10)
        {
            rotationTimer++;

            // On the tenth call the aim is computed again from the turned rotation, because the
            // offset origin moves as the cyclops turns. If the target is gone, the aim from
            // m_8056_ is kept.
            if(rotationTimer == 10)
            {
                cyclops.setLaserClub(true);
                LivingEntity entityTarget = cyclops.m_5448_();
                if(entityTarget != null) {
                    target = EntityHelper.normalizeDist(EntityHelper.getOffsetPosFromRot(cyclops, offset), entityTarget.m_20182_().m_82520_(0, entityTarget.m_20206_() / 4, 0));
                }
            }
        }
        else {
            ANIMATION_TIMER++;

            // The 10 turning calls come first, so the beams fire on calls 22 through 30 of
            // m_8037_.
            if (ANIMATION_TIMER >= ANIMATION_KEY1 && ANIMATION_TIMER <= ANIMATION_KEY2) {
                Vec3 newPos = EntityHelper.getOffsetPosFromRot(cyclops, offset);
                Vec3 motion = target.m_82490_(RayTraceHelper.LASER_MAX_DIST);
                // Skin type 0 gets the first colour; every other skin value gets the second.
                Vec3 color = cyclops.getTypeSkin() == 0 ? new Vec3(0, 0.5d, 1d) : new Vec3(1d, 0.1f, 0);

                Vec3 targetPos = newPos.m_82549_(motion);
                // The float counter with a 0.2 step visits -0.2, about 0 and 0.2. That gives 3
                // offsets in x and 3 in z, so 9 beams per call.
                for (float i = -0.2f; i <= 0.2f; i += 0.2d) {
                    for (float j = -0.2f; j <= 0.2f; j += 0.2d) {
                        // Origin and end get the same shift, which keeps the beams parallel; the
                        // final predicate accepts every entity.
                        RayTraceHelper.fireLaser(cyclops, newPos.m_82520_(i, 0, j), targetPos.m_82520_(i, 0, j), 15, false, 10d, true, 1, data, color, entity -> true);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER < ANIMATION_TIME;
    }
}
