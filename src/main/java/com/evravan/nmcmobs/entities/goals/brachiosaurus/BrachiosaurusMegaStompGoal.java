/*
 * Rare double stomp for BrachiosaurusEntity. m_8036_ passes with a 1 in 500 chance per check, and
 * only for a creature that is not isDoingStuff whose target is in front at a squared distance
 * under 25. m_8056_ fixes the target position, clears the hit list, sets the mega-stomp state and
 * builds two ImpactBlockWave objects from mirrored offsets. During m_8037_ the creature faces that
 * fixed position and calls m_26573_. Once the key point is reached, both waves update each call,
 * and every newly reached living entity other than the creature takes 8000 damage and 60 seconds
 * (1200 ticks) of IMMOBILITY.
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

public class BrachiosaurusMegaStompGoal extends Goal {

    private BrachiosaurusEntity entity;
    private Level world;
    private Random rand;

    /**
     * Counts are in m_8037_ calls. The waves strike from the call that brings ANIMATION_TIMER to
     * 60, and m_8045_ turns false once it reaches 100.
     */
    private int ANIMATION_DURATION = 100;
    private int ANIMATION_KEY = 60;
    private int ANIMATION_TIMER = 0;

    private ImpactBlockWave waveL;
    private ImpactBlockWave waveR;

    private Vec3 targetPos;

    /**
     * Shared by both waves, so an entity reached by either is handled once per activation. m_8056_
     * clears it.
     */
    protected List<Entity> alreadyHit = new ArrayList<>();

    public BrachiosaurusMegaStompGoal(BrachiosaurusEntity entity) {
        this.entity = entity;
        this.world = entity.f_19853_;
        this.rand = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = entity.m_5448_();

        if (target != null && !entity.isDoingStuff()) {
            if (rand.nextInt(500) == 0) {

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
        // Read without a null check, relying on m_8036_ having just seen a target. It is captured
        // once, so the creature faces where the target stood at the start.
        targetPos = entity.m_5448_().m_20182_();
        entity.setMegaStomp(true);
        entity.m_21573_().m_26573_();

        Vec3 offset1 = new Vec3(1.5, -1.0, 1.5);
        Vec3 offset2 = new Vec3(-1.5, -1.0, 1.5);
        Vec3 stompPos1 = EntityHelper
                .getSurfaceLevel(world, EntityHelper.getOffsetPosFromRot(entity, offset1)).m_82520_(0, -1, 0);
        Vec3 stompPos2 = EntityHelper
                .getSurfaceLevel(world, EntityHelper.getOffsetPosFromRot(entity, offset2)).m_82520_(0, -1, 0);
        // Each wave gets 7, 1 and 0.5D, where the single stomp uses 5, 1 and 0.3F.
        waveL = new ImpactBlockWave(world, new BlockPos(stompPos1), 7, 1, 0.5D, entity);
        waveR = new ImpactBlockWave(world, new BlockPos(stompPos2), 7, 1, 0.5D, entity);
    }

    @Override
    public void m_8037_() {
        EntityHelper.faceVec(entity, targetPos, 30.0F, 30.0F);
        entity.m_21573_().m_26573_();

        ANIMATION_TIMER += 1;

        if (ANIMATION_TIMER >= ANIMATION_KEY) {
            List<Entity> entities = new ArrayList<>();
            entities.addAll(waveL.update());
            entities.addAll(waveR.update());
            for (Entity e : entities) {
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
        entity.setMegaStomp(false);
    }

}
