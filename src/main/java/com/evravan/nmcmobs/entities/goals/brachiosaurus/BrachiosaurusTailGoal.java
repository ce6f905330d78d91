/*
 * Runs a tail sweep for a BrachiosaurusEntity. m_8036_ picks a target: the current attack target,
 * or else a nearby entity found behind the creature. The target must count as behind, sit between
 * 4 and 17 blocks away and pass a 1-in-1000 roll. m_8056_ records which side it is on, fixes a
 * point to face and stops navigation. m_8037_ then advances ANIMATION_TIMER, and on counts 26 to
 * 33 casts rays across an 80-degree arc behind the body, striking each living entity they cross
 * once per sweep. The goal stays active while the timer is below 42.
 */
package com.evravan.nmcmobs.entities.goals.brachiosaurus;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BrachiosaurusTailGoal extends Goal {
    private BrachiosaurusEntity entity;
    private Level world;
    private Random rand;

    /**
     * Counts of m_8037_ calls. Rays fire only while ANIMATION_TIMER is strictly between
     * ATTACK_START and ATTACK_END, which is counts 26 to 33.
     */
    private int ANIMATION_DURATION = 42;
    private int ATTACK_START = 25;
    private int ATTACK_END = 34;
    private int ANIMATION_TIMER = 0;

    private EntityHelper.SIDE side = EntityHelper.SIDE.LEFT;
    private int maxDist = 17;
    private Vec3 targetPos;
    private LivingEntity target;

    /**
     * Entities struck during the current sweep; m_8056_ clears it so each sweep can hit an entity
     * once.
     */
    protected List<LivingEntity> alreadyHit = new ArrayList<LivingEntity>();

    public BrachiosaurusTailGoal(BrachiosaurusEntity entity) {
        this.entity = entity;
        this.world = entity.f_19853_;
        this.rand = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        // getTarget also writes the target field, which m_8056_ later reads to choose the sweep
        // side.
        target = getTarget();

        if(target == null 
            || entity.isDoingStuff()
            || rand.nextInt(1000) != 0
        ) {
            return false;
        }

        // The distance check uses squared values: above 16 means farther than 4 blocks, below
        // 17*17 = 289 means closer than 17.
        if(EntityHelper.getFrontOrBack(entity, target) == EntityHelper.SIDE.BACK) {
            double distSq = entity.m_20280_(target);
            return distSq > 16 && distSq < maxDist * maxDist;
        }

        return false; 
    }

    private LivingEntity getTarget()
    {
        target = entity.m_5448_();
        if(target != null)
        {
            return target;
        }

        // Look for a victim in the area behind the creature
        Vec3 areaPos = entity.m_20182_().m_82549_(entity.m_20154_().m_82548_().m_82490_(10));
        // The box spans 20 by 13 by 20 blocks around a point 10 blocks opposite the facing
        // direction, reaching 3 below and 10 above that point.
        AABB box = new AABB(
            areaPos.m_82520_(-10,-3,-10),
            areaPos.m_82520_(10,10,10)
        );

        // The first qualifying entity in list order is returned. Sub-hitboxes, the creature itself
        // and any other brachiosaurus are skipped.
        for(LivingEntity e : world.m_45976_(LivingEntity.class, box)) {
            if(!(e instanceof SubHitboxEntity) && !e.equals(entity) && !(e instanceof BrachiosaurusEntity))
            {
                double distSq =  entity.m_20280_(e);
                if(distSq > 16 && distSq < maxDist * maxDist)
                {
                    return e;
                }
            }
        }

        return null;
    }

    @Override
    public void m_8056_() {
        ANIMATION_TIMER = 0;

        // targetPos is captured once, 10 blocks ahead, so m_8037_ keeps the body facing forward
        // throughout the sweep.
        targetPos = entity.m_20182_().m_82549_(entity.m_20154_().m_82490_(10));
        side = EntityHelper.getLeftOrRight(entity, target);

        entity.setTail(true, side);
        alreadyHit.clear();

        // Make sure the creature stays still
        entity.m_21573_().m_26573_();
    }

    /**
     * Maps sweep progress to a yaw on an 80-degree arc centred on the body yaw plus 200 (left) or
     * minus 200 (right); the right side runs the other way. Example, left side at yaw 0: the start
     * is 200 - 40 = 160, progress 0.5 gives 200 and progress 1 gives 240.
     */
    private float calculateAngle(float percent)
    {
        float mul = side == EntityHelper.SIDE.RIGHT ? -1 : 1;

        float angle = 80f * mul;
        float offset = side == EntityHelper.SIDE.RIGHT ? -200 : 200;
        float rotation = entity.m_146908_() + offset;
        float startRotation = rotation - angle / 2;

        return startRotation + angle * percent;
    }

    private void updateRayTrace()
    {
        // timer - 25 over 9 gives progress from 1/9 at count 26 to 8/9 at count 33.
        float timer = (float)ANIMATION_TIMER - ATTACK_START;
        float duration = ATTACK_END - ATTACK_START;
        float currentRotation = calculateAngle(timer / duration);
        int step = 2;
        int marge = 3;

        // With marge 3 and step 2 the loop traces at -3, -1, 1 and 3 degrees around the current
        // yaw, which widens the band each call covers.
        for(int i = -marge; i <= marge; i+=step)
        {
            applyRayTrace(currentRotation + i);
        }
    }

    private void applyRayTrace(float angle)
    {
        Vec3 startPos = entity.m_20182_();
        // The end point lies 16 blocks out along the yaw at zero pitch and 1 block higher than the
        // start.
        Vec3 endPos = startPos.m_82549_(
                Vec3.m_82498_(0, angle).m_82490_(16).m_82520_(0, 1, 0)
        );

        EntityHelper.spawnParticles(world, ParticleTypes.f_123808_, endPos, EntityHelper.normalizeDist(startPos, endPos).m_82490_(0.5), new Vec3(rand.nextDouble() - 0.5, rand.nextDouble() - 0.5,rand.nextDouble() - 0.5), Vec3.f_82478_, 15);
        EntityHelper.spawnParticles(world, ParticleTypes.f_123796_, endPos, EntityHelper.normalizeDist(startPos, endPos).m_82490_(0.5), new Vec3((rand.nextDouble() - 0.5) / 10.0,(rand.nextDouble() - 0.5) / 10.0,(rand.nextDouble() - 0.5) / 10.0), Vec3.f_82478_, 1);

        // For i = 0 the ray climbs from the start to the raised end. For i = 1 it runs from one
        // block up back down to start height, so the two rays cross.
        for(int i = 0; i < 2; i++)
        {
            List<Vec3> laser = RayTraceHelper.getRayTracePoints(world, startPos.m_82520_(0,i,0), endPos.m_82520_(0,-i,0), 15, true);
            List<LivingEntity> hit = RayTraceHelper.hitEntityInRay(entity, laser, null);

            for(LivingEntity e : hit)
            {
                // Overlapping rays across calls hit the same entity, so the alreadyHit check keeps
                // each entity to a single attack.
                if(!alreadyHit.contains(e) && !(e instanceof SubHitboxEntity))
                {
                    alreadyHit.add(e);
                    attack(e);
                }
            }
        }
    }

    private void attack(LivingEntity e) {
        // Skips the caster. Applies a knockback with values 6 and 2, 6000 damage from a source
        // built on the brachiosaurus, and the f_19597_ effect for 3600 ticks at amplifier 3.
        if(!e.equals(entity))
        {
            EntityHelper.knockBackEntityFromOtherEntity(entity, e, 6, 2);
            e.m_6469_(DamageSource.m_19370_(entity), 6000f);
            e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3600, 3));
        }
    }

    @Override
    public void m_8041_() {
        entity.setTail(false, side);
    }

    @Override
    public void m_8037_() {
        EntityHelper.faceVec(entity, targetPos, 30, 30);

        // Make sure the creature stays still
        entity.m_21573_().m_26573_();
        ANIMATION_TIMER++;

        if(ANIMATION_TIMER > ATTACK_START && ANIMATION_TIMER < ATTACK_END) {
            updateRayTrace();
        }
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER < ANIMATION_DURATION;
    }
}
