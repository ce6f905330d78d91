/*
 * Single-foot stomp for BrachiosaurusEntity. m_8036_ passes with a 1 in 40 chance per check when
 * the creature is not isDoingStuff and the target is in front at a squared distance under 25.
 * m_8056_ fixes the target position, picks a side with EntityHelper.getLeftOrRight, sets the stomp
 * state for it and builds one ImpactBlockWave there. Each m_8037_ call faces the fixed position.
 * From the key point on, the wave updates, and each newly reached living entity other than the
 * creature takes 8000 damage and 1200 ticks of IMMOBILITY. m_8041_ clears the stomp state.
 */
package com.evravan.nmcmobs.entities.goals.brachiosaurus;

import com.evravan.nmcmobs.entities.effects.ImpactBlockWave;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BrachiosaurusStompGoal extends Goal {

    private BrachiosaurusEntity entity;
    private Level world;
    private Random rand;

    private int ANIMATION_DURATION = 48;
    private int ANIMATION_KEY = 30;
    private int ANIMATION_TIMER = 0;

    /**
     * Stays LEFT until m_8056_ picks a side. m_8041_ passes the same value, so the state it clears
     * matches the one that was set.
     */
    private EntityHelper.SIDE side = EntityHelper.SIDE.LEFT;

    private ImpactBlockWave wave;

    private Vec3 targetPos;

    protected List<Entity> alreadyHit = new ArrayList<>();

    public BrachiosaurusStompGoal(BrachiosaurusEntity entity) {
        this.entity = entity;
        this.world = entity.f_19853_;
        this.rand = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = entity.m_5448_();

        if (target != null && !entity.isDoingStuff()) {
            if (rand.nextInt(40) == 0) {

                if (EntityHelper.getFrontOrBack(entity, target) == EntityHelper.SIDE.FRONT) {
                    double distSq = entity.m_20280_(target);
                    return distSq < 25.0D;
                }
            }
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.ANIMATION_TIMER = 0;
        alreadyHit.clear();
        LivingEntity target = entity.m_5448_();
        targetPos = target.m_20182_();
        side = EntityHelper.getLeftOrRight(entity, target);
        entity.setStomp(true, side);
        entity.m_21573_().m_26573_();

        // LEFT takes x = 1.5 and RIGHT takes x = -1.5, with y = -1 and z = 1.5 either way. The
        // mega stomp uses both offsets at once.
        Vec3 offset = side == EntityHelper.SIDE.LEFT ? new Vec3(1.5, -1.0, 1.5) : new Vec3(-1.5, -1.0, 1.5);
        Vec3 stompPos = EntityHelper.getSurfaceLevel(world, EntityHelper.getOffsetPosFromRot(entity, offset))
                .m_82520_(0, -1, 0);
        wave = new ImpactBlockWave(world, new BlockPos(stompPos), 5, 1, 0.3F, entity);
    }

    @Override
    public void m_8037_() {
        EntityHelper.faceVec(entity, targetPos, 30.0F, 30.0F);
        entity.m_21573_().m_26573_();

        ANIMATION_TIMER += 1;

        // With 30 and 48, the wave updates from the call that brings ANIMATION_TIMER to 30 until
        // m_8045_ sees 48.
        if (ANIMATION_TIMER >= ANIMATION_KEY) {
            List<Entity> entities = wave.update();
            for (Entity e : entities) {
                // alreadyHit keeps an entity returned on several calls from being handled twice.
                // The creature itself is recorded there but never attacked.
                if (!alreadyHit.contains(e) && !(e instanceof SubHitboxEntity)) {
                    alreadyHit.add(e);
                    if (e instanceof LivingEntity && !e.equals(entity)) {
                        attack((LivingEntity) e);
                    }
                }
            }
        }
    }

    private void attack(LivingEntity e) {
        e.m_6469_(DamageSource.m_19370_(entity), 8000F);
        e.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), (60 * 20), 0));
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER < ANIMATION_DURATION;
    }

    @Override
    public void m_8041_() {
        entity.setStomp(false, side);
        // Each time m_8041_ runs, it calls m_6034_ with the current coordinates, adding 1.0 to
        // m_20186_().
        entity.m_6034_(entity.m_20185_(), entity.m_20186_() + 1.0D, entity.m_20189_());
    }

}
