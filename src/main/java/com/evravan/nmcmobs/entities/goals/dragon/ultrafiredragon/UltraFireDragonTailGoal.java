/*
 * Performs the ultra fire dragon's ground tail swipe. m_8036_ picks close targets, m_8056_ chooses
 * a left or right swing and records the target's block position, and m_8037_ holds the dragon in
 * place while it turns toward the target. A single hit lands on the seventh tick around the
 * recorded position. m_8045_ ends the goal after 30 ticks, and m_8041_ then calls resetTails.
 */
package com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class UltraFireDragonTailGoal extends Goal {
    private UltraFireDragonEntity dragonEntity;
    private Level world;
    private Random rand;

    /**
     * These are the counts of m_8037_ calls after m_8056_ at which the hit lands (ATTACK_KEY) and
     * at which m_8045_ stops the goal (STOP_KEY).
     */
    private static final int ATTACK_KEY = 7;
    private static final int STOP_KEY = 30;

    private int timer = 0;
    private BlockPos attackPos;

    public UltraFireDragonTailGoal(UltraFireDragonEntity dragon) {
        dragonEntity = dragon;
        world = dragon.f_19853_;
        rand = world.f_46441_;

        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (dragonEntity.cake != null) {
            return false;
        }

        if (dragonEntity.isEntityFlying() || dragonEntity.isDoingStuff()) {
            return false;
        }

        if (dragonEntity.m_5448_() != null) {
            double dist = dragonEntity.m_20205_() * 1.2;
            LivingEntity attacked = dragonEntity.m_5448_();

            // Even within 1.2 × m_20205_() (compared squared), the swipe starts with chance 5/6
            // only, since nextInt(6) != 0 rejects one value in six.
            return dragonEntity.m_20280_(attacked) < dist * dist && dragonEntity.f_19853_.f_46441_.nextInt(6) != 0;
        }

        return false;
    }

    @Override
    public void m_8056_() {
        if (rand.nextBoolean()) {
            dragonEntity.setTailRight(true);
        } else {
            dragonEntity.setTailLeft(true);
        }

        timer = 0;
        attackPos = dragonEntity.m_5448_().m_142538_();

        dragonEntity.m_21573_().m_26573_();
        dragonEntity.m_5496_(SoundInit.soundMap.get("dragon_tail_swipe"), 1f, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8041_() {
        dragonEntity.resetTails();
    }

    @Override
    public void m_8037_() {
        dragonEntity.m_21573_().m_26573_();
        timer++;
        // Keeps the dragon's Y motion but zeroes X and Z each tick, so it swings in place.
        EntityHelper.setEntityMotion(dragonEntity, 0, dragonEntity.m_20184_().f_82480_, 0);

        if (dragonEntity.m_5448_() != null) {
            EntityHelper.faceEntity(dragonEntity, dragonEntity.m_5448_(), 180.0f, 180.0f);
        }

        // timer is incremented before this test, so the hit comes on the seventh tick and only
        // once.
        if (timer == ATTACK_KEY) {
            double px = attackPos.m_123341_();
            double py = attackPos.m_123342_();
            double pz = attackPos.m_123343_();

            // The box spans 7 in X and Z (-3 to +4) and 6 in Y (-2 to +4) around attackPos, which
            // was taken at start, so a target that moved away during those seven ticks escapes.
            AABB box = new AABB(px - 3, py - 2, pz - 3, px + 4, py + 4, pz + 4);
            for (LivingEntity entity : world.m_45976_(LivingEntity.class, box)) {
                if (entity != dragonEntity) {
                    // The hit applies 20 * 120 = 2400 ticks of MobEffects.f_19597_ at amplifier 0,
                    // then 40 damage and a knockback of 2, 2 from the dragon.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 120, 0));
                    entity.m_6469_(DamageSource.m_19370_(dragonEntity), 40);
                    EntityHelper.knockBackEntityFromOtherEntity(dragonEntity, entity, 2d, 2d);
                }
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return timer < STOP_KEY;
    }
}
