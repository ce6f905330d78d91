/*
 * Finishing move on a weakened target. It is rolled rarely and needs the target to be immobilised,
 * within 4, and at or below 20% health by EntityHelper. While it runs, each tick attaches the
 * target to the wolf and refreshes a 2-tick IMMOBILITY on both. The key frames call updateEat and
 * target.m_6038_. On stop, every LivingEntity in wolf.m_20197_ is released. Each then either
 * escapes with a knockback or is killed, with the wolf healed.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DireWerewolfEatGoal extends DireWerewolfAction {
    /**
     * Chance that a released entity escapes. A nextFloat below 0.2 (20% of calls) knocks it back
     * instead of killing it.
     */
    private static float LUCK = 0.2f;

    public DireWerewolfEatGoal(DireWereWolfEntity entity, int animationLength) {
        super(entity, -2, animationLength);

        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = wolf.m_5448_();

        if (target == null)
            return false;
        
        // The bound shrinks as the level value n from m_46791_().m_19028_() grows. For n = 2 it is
        // 250 - 25 * 4 = 150, a 1-in-150 roll. For n = 3 it is 250 - 25 * 8 = 50.
        if(rand.nextInt(250 - 25 * (int)Math.pow(2, wolf.m_183503_().m_46791_().m_19028_())) != 0)
            return false;

        // The random roll comes before these target checks, so the checks are skipped on most
        // calls.
        return (target.m_21023_(ModEffects.IMMOBILITY.get()) && isWithinRange(target.m_20182_(), 4) &&
                EntityHelper.isHealthEqualOrLower(target, 0.2) &&
                target.m_6084_());
    }

    @Override
    protected boolean shouldFaceTarget(LivingEntity target) {
        return true;
    }

    @Override
    protected void setFlag(boolean flag) {
        wolf.setEating(flag);
        if (flag) { //We started eating
            wolf.resetEatTime();
        } else {
            // Only entities currently in wolf.m_20197_ are handled, so a target that left earlier
            // is neither killed nor knocked back.
            for (Entity t : wolf.m_20197_()) {
                if (t instanceof LivingEntity) {
                    LivingEntity target = (LivingEntity) t;
                    target.m_6038_();
                    if (rand.nextFloat() < LUCK) {
                        EntityHelper.knockBackEntityFromOtherEntity(wolf, target, 1, 0.5);
                    } else {
                        // The wolf heals by the health the target had before the killing hit.
                        float eaten = target.m_21223_();
                        target.m_6469_(DamageSource.m_19370_(wolf).m_19380_().m_19382_(), Float.MAX_VALUE);
                        wolf.m_5634_(eaten);
                    }
                }
            }
        }
    }

    @Override
    public boolean hasMultipleAnimationKeys() {
        return true;
    }

    @Override
    public int[] getMultipleAnimationKeys() {
        return DireWereWolfEntity.EAT_KEY;
    }

    @Override
    protected void performMultipleAction(int frame) {
        LivingEntity target = wolf.m_5448_();

        // A frame that matches neither EAT_KEY entry does nothing. The second key also needs a
        // live target reference, since m_5448_ can be null by then.
        if (frame == DireWereWolfEntity.EAT_KEY[0]) {
            wolf.updateEat();
        } else if (frame == DireWereWolfEntity.EAT_KEY[1] && target != null) {
            target.m_6038_();
        }
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        LivingEntity target = wolf.m_5448_();
        if(target != null) {
            // Both effects last only 2 ticks and are re-applied every tick, so the hold ends
            // shortly after the goal stops calling m_8037_.
            target.m_7998_(wolf, true);
            target.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 2, 0));
            wolf.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 2, 0));
        }
    }

    @Override
    protected void playSoundAtAction() {
    }

    @Override
    protected void playSoundOnStart() {
    }

    @Override
    protected void playSoundOnStop() {
        wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_eat"), wolf.soundVolume, NMCUtility.getRandomPitch());
    }
}
