/*
 * Leap attack at a target that is neither too close nor too far away. It drives its own animation
 * timer through a three-phase state machine. START advances the timer to key frame 6, which
 * launches the wolf and switches to MIDDLE. In MIDDLE the timer does not advance until the wolf
 * lands, then STOP resumes counting. Frame 10 damages and immobilises every living entity around
 * the wolf, then sets isNextAttackRelentless so DireWerewolfRelentlessGoal can follow up. The wolf
 * keeps facing a point beyond the target for the whole leap.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.checkerframework.checker.nullness.qual.NonNull;

public class DireWerewolfPounceGoal extends DireWerewolfAction {
    /**
     * Target position captured when the pounce is chosen. It is used later for the launch
     * direction, even if the target moves.
     */
    private Vec3 target;
    private Vec3 posToFace;
    /**
     * Set to START by setFlag(true). m_8037_ switches on it, so it must be set before the first
     * tick.
     */
    private Phase phase;

    public DireWerewolfPounceGoal(DireWereWolfEntity entity) {
        super(entity, -2, 16);
    }

    @Override
    public boolean m_8036_() {
        // Subtracting the level value n slightly narrows the bound, so a higher n makes a pounce a
        // little more likely per check.
        if (rand.nextInt(DireWereWolfEntity.ATTACK_CHANCE * 7 - wolf.m_183503_().m_46791_().m_19028_()) != 0)
            return false;

        if (!wolf.isKillerMode())
            return false;

        LivingEntity currentTarget = wolf.m_5448_();

        if (currentTarget == null)
            return false;

        if (wolf.isPerformingAction() || !wolf.m_20096_())
            return false;

        // Both inherited range checks must return false: the target is not outside 25 and not
        // inside 10. Only then are target and posToFace captured.
        if (!isOutOfRange(currentTarget.m_20182_(), 25) && !isWithinRange(currentTarget.m_20182_(), 10)) {
            target = currentTarget.m_20182_();
            // The point lies 10 units past the target along normalizeDist from the wolf to the
            // target. The wolf turns toward it every tick in m_8037_.
            posToFace = target.m_82549_(EntityHelper.normalizeDist(wolf.m_20182_(), target).m_82490_(10D));
            return true;
        }

        return false;
    }

    @Override
    protected boolean shouldFaceTarget(LivingEntity target) {
        return false;
    }

    @Override
    protected void setFlag(boolean flag) {
        if (flag) {
            phase = Phase.START;
            // The three setLeap booleans are set one at a time through the jump: first at start,
            // second at launch, third on landing. All three are cleared by setFlag(false) and at
            // frame ANIMATION_TIME.
            wolf.setLeap(true, false, false);
        } else {
            wolf.setLeap(false, false, false);
        }
    }


    @Override
    public boolean shouldAnimationTimerTick() {
        // The timer is advanced only by this class, in the START and STOP phases and at the key
        // frames, which lets MIDDLE hold the timeline while airborne.
        return false;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        EntityHelper.facePos(this.wolf, this.posToFace.f_82479_, this.posToFace.f_82480_, this.posToFace.f_82481_, 360.0F, 360.0F);

        // Arrow cases do not fall through, so MIDDLE never advances the timer.
        switch (phase) {
            case START -> ANIMATION_TIMER++;
            case MIDDLE -> {
                if (world.m_8055_(wolf.m_142538_().m_7495_()).m_60815_())
                    wolf.m_6853_(true);

                // Touching any of these four conditions ends the airborne phase. m_20096_ is the
                // same condition m_8036_ requires before take-off.
                if (wolf.m_20096_() || wolf.m_20077_() || wolf.m_20069_() || wolf.m_6147_()) {
                    phase = Phase.STOP;
                    wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_landing"), wolf.soundVolume, NMCUtility.getRandomPitch());
                    wolf.setLeap(false, false, true);
                }
            }
            case STOP -> ANIMATION_TIMER++;
        }
    }

    @Override
    public boolean hasMultipleAnimationKeys() {
        return true;
    }

    @Override
    public @NonNull int[] getMultipleAnimationKeys() {
        return new int[]{6, 10};
    }

    @Override
    public void performMultipleAction(int frame) {
        // The extra increment moves the timer past frame 6. Otherwise, with MIDDLE not advancing
        // it, the same key frame would fire again.
        if (frame == getMultipleAnimationKeys()[0]) { //Jump and set initial velocity
            ANIMATION_TIMER++;
            phase = Phase.MIDDLE;

            // The scale ranges from 1.1 - (0.0 - 0.1) = 1.2 at nextFloat 0 down to 1.1 - (0.2 -
            // 0.1) = 1.0 as nextFloat nears 1.
            Vec3 motion = EntityHelper.normalizeDist(wolf.m_20182_(), target).m_82490_(1.1F - ((rand.nextFloat() * 0.2F) - 0.1F));

            // Vertical speed is 1.3 plus any upward part of the direction, so aiming downhill
            // never lowers the jump below 1.3.
            EntityHelper.setEntityMotion(wolf, new Vec3(motion.f_82479_, 1.3F + (motion.f_82480_ > 0 ? motion.f_82480_ : 0), motion.f_82481_));
            wolf.m_6853_(false);
            wolf.setLeap(false, true, false);
        } else if (frame == getMultipleAnimationKeys()[1]) { //Pounce (the animation)
            ANIMATION_TIMER++;
            // The box spans 3 units each way horizontally, 1 below and 3 above the wolf. The wolf
            // itself is removed before dealing damage.
            AABB box = new AABB(wolf.m_20182_().m_82520_(-3, -1, -3), wolf.m_20182_().m_82520_(3, 3, 3));
            List<LivingEntity> list = world.m_45976_(LivingEntity.class, box);

            list.removeIf((other) -> other.equals(wolf));
            for (LivingEntity entity : list) {
                wolf.onDireWerewolfAttack(entity, DamageSource.m_19370_(wolf).m_19380_(), 6);
                // Immobility lasts 30 + 10n ticks, for example 50 ticks when n is 2.
                entity.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 30 + (10 * (world.m_46791_().m_19028_())), 0));
            }

            // Lets DireWerewolfRelentlessGoal start even while this goal is still flagged as
            // performing.
            wolf.isNextAttackRelentless = true;
        } else if (frame == ANIMATION_TIME) { //reset pounce
            wolf.setLeap(false, false, false);
        }
    }

    @Override
    protected void playSoundOnStart() {
        wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_leap"), wolf.soundVolume, NMCUtility.getRandomPitch());
    }

    @Override
    protected void playSoundOnStop() {
    }

    @Override
    protected void playSoundAtMultipleAction(int frame) {
    }

    private enum Phase {
        START, MIDDLE, STOP;
    }
}
