/*
 * A mini-boss mob whose attacks and GeckoLib animations are coordinated through one synced
 * animation index and a per-entity tick counter. m_8107_ and predicate write that index with
 * setAnimation, which is public so other callers can write it too. m_8107_ advances timer through
 * updateAnimationTimer, and isAnimationDone compares timer with each Animation's duration. On the
 * side where f_19853_.f_46443_ is true, the same tick watches SHOULD_ANIMATION_CONTINUE and spawns
 * particles. predicate, run by the controller added in registerControllers, turns the index into
 * an animation name. TYPE holds a random variant chosen at spawn and stored under the "type" key.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.api.IDayHostile;
import com.evravan.nmcmobs.entities.controller.RotationBodyController;
import com.evravan.nmcmobs.entities.goals.minotaur.ChargeGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.FinishingGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.RandomWalkGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.SideSlashGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.SpinningGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.StabGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MinotaurEntity extends NCBossMonsterEntity implements IDayHostile {

    /**
     * Holds an Animation index. The switch in predicate uses the same numbers as literal case
     * labels, so the enum indices and those labels must stay in step.
     */
    private static final EntityDataAccessor<Integer> ANIMATION = SynchedEntityData.m_135353_(MinotaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Reads false for a single call near the end of a shouldStop animation; the other branch of
     * m_8107_ turns that into reset.
     */
    private static final EntityDataAccessor<Boolean> SHOULD_ANIMATION_CONTINUE = SynchedEntityData.m_135353_(MinotaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Variant number returned by getVariance: a random 0 to 6 at spawn, or whatever value was
     * loaded from the "type" key.
     */
    private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(MinotaurEntity.class, EntityDataSerializers.f_135028_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts m_8107_ calls spent in the current timed animation. setAnimation does not clear it;
     * only resetTimer does.
     */
    private int timer = 0;
    /**
     * Set in m_8107_ when f_46443_ is true and the continue flag is false. predicate consumes it
     * once.
     */
    private boolean reset = false;

    public MinotaurEntity(EntityType<? extends MinotaurEntity> type, Level worldIn) {
        super(type, worldIn, BossType.MINI_BOSS);
        EntityHelper.setNMCDaylightBurnProtection(this, true);
    }

    @Override
    protected BodyRotationControl m_7560_() {
        return new RotationBodyController(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Target goals go to f_21346_: any Player at priority 2, then PredatoryNearestTargetGoal
        // at 3.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));

        // f_21345_ gets FloatGoal at 1 and the four attack goals ChargeGoal, SideSlashGoal,
        // SpinningGoal and StabGoal at a shared priority of 2. FinishingGoal goes at 4 and
        // RandomWalkGoal, built with 100, at 5.
        this.f_21345_.m_25352_(5, new RandomWalkGoal(this, 100));
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        this.f_21345_.m_25352_(2, new ChargeGoal(this));
        this.f_21345_.m_25352_(4, new FinishingGoal(this));
        this.f_21345_.m_25352_(2, new SideSlashGoal(this));
        this.f_21345_.m_25352_(2, new SpinningGoal(this));
        this.f_21345_.m_25352_(2, new StabGoal(this));
    }

    @Override
    protected int m_6552_(Player player) {
        return 1000000;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults before any getter runs: index 0 is IDLE, the variant is 0 and the continue flag
        // starts true.
        this.f_19804_.m_135372_(ANIMATION, Animation.IDLE.getIndex());
        this.f_19804_.m_135372_(TYPE, 0);
        this.f_19804_.m_135372_(SHOULD_ANIMATION_CONTINUE, true);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // 2147483647D is Integer.MAX_VALUE written as a double.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 2147483647D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 3000)
                .m_22268_(Attributes.f_22277_, 20)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22283_, 3.0D);
    }

    public int getVariance() {
        return this.f_19804_.m_135370_(TYPE);
    }

    /**
     * Rejects PEACEFUL difficulty outright. Otherwise the result is whatever Mob.m_21400_ returns,
     * because this method adds no check of its own.
     */
    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        return worldIn.m_46791_() != Difficulty.PEACEFUL && Mob.m_21400_(type, worldIn, reason, pos, randomIn);
    }

    /**
     * IDLE and WALK always count as finished, and so does an index that matches no constant. Any
     * other animation finishes only when timer equals its duration exactly. For example, after
     * resetTimer, STAB (27) is done on the 27th call and stays done, because the count stops
     * there. CHARGE has duration 0 and its timer never advances, so it counts as done only while
     * timer is still 0.
     */
    public boolean isAnimationDone() {

        if (this.getAnimation() == Animation.IDLE || this.getAnimation() == Animation.WALK) {
            return true;
        }

        Animation animation = Animation.getAnimation(this.f_19804_.m_135370_(ANIMATION));
        return animation == null || timer == animation.duration;
    }

    public void resetTimer() {
        timer = 0;
    }

    public int getTimer() {
        return timer;
    }

    /**
     * Writes only the index. Call resetTimer as well when starting a timed animation, or the old
     * count is compared against the new duration.
     */
    public void setAnimation(Animation animation) {
        this.f_19804_.m_135381_(ANIMATION, animation.getIndex());
    }

    public Animation getAnimation() {
        return Animation.getAnimation(this.f_19804_.m_135370_(ANIMATION));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // This branch runs when f_19853_.f_46443_ is false, and it is where the synced values are
        // written.
        if (!this.f_19853_.f_46443_) {
            // Re-arms the flag one call after updateAnimationTimer cleared it, so the flag reads
            // false for exactly one call.
            if(!this.f_19804_.m_135370_(SHOULD_ANIMATION_CONTINUE)) {
                this.f_19804_.m_135381_(SHOULD_ANIMATION_CONTINUE, true);
            }

            // animation is captured before the taunt switch below, so the movement check at the
            // end of this branch still sees the animation from the start of the call.
            Animation animation = getAnimation();
            updateAnimationTimer(animation);

            // While the animation is IDLE, each call has a 1 in 20 chance of starting TAUNT.
            if (getAnimation() == Animation.IDLE && f_19796_.nextInt(20) == 0) {
                setAnimation(Animation.TAUNT);
            }

            // Calls the superclass sound method directly, skipping the IDLE-only check in m_8032_.
            // The timer does not advance on a call that starts in IDLE, because IDLE has duration
            // 0. So this fires on the call where TAUNT begins, provided timer was 0. From the next
            // call on, TAUNT's count is at least 1.
            if (getAnimation() == Animation.TAUNT && timer == 0) {
                super.m_8032_();
            }

            // Only WALK and CHARGE are moving. For any other animation, m_20334_ zeroes the first
            // and third components of m_20184_ and keeps the second. CHARGE keeps its index, and
            // any other moving animation is set to WALK.
            if (!animation.isMoving) {
                m_20334_(0, m_20184_().f_82480_, 0);
            } else if (animation != Animation.CHARGE) {
                setAnimation(Animation.WALK);
            }
        } else {
            // On this side, a false flag schedules a one-time controller cache clear in predicate.
            if(!this.f_19804_.m_135370_(SHOULD_ANIMATION_CONTINUE)) {
                reset = true;
            }
            summonParticles();
        }
    }

    /**
     * Untimed animations (duration 0) never advance. TAUNT (41) counts from 1 to 41 and then holds
     * there. SPINNING is the only shouldStop animation: its flag drops when timer reaches 55, and
     * m_8107_ raises it again on the next call, just before the count moves to 56.
     */
    private void updateAnimationTimer(Animation animation) {
        if (animation.duration > 0 && timer < animation.duration) {
            timer++;

            if (animation.shouldStop && timer == animation.duration - 1) {
                this.f_19804_.m_135381_(SHOULD_ANIMATION_CONTINUE, false);
            }
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // nextInt(7) yields 0 to 6, and the value is written before the super call runs.
        f_19804_.m_135381_(TYPE, f_19796_.nextInt(7));
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * reset is checked first: it clears the cache and returns STOP for this one call only.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (reset) {
            reset = false;
            event.getController().clearAnimationCache();
            return PlayState.STOP;
        }

        // Chooses between IDLE and WALK from the limb swing. Strictly between -0.15 and 0.15 gives
        // IDLE, so 0.1 is IDLE and 0.15 is WALK. Other animations are left alone. Note that this
        // writes synced data from inside the animation callback.
        if (getAnimation() == Animation.IDLE || getAnimation() == Animation.WALK) {
            if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                setAnimation(Animation.IDLE);
            } else {
                setAnimation(Animation.WALK);
            }
        }

        // Cases 1 to 7 follow the enum indices. Index 0, index 8 (SPIN_STAGGER) and any unknown
        // value all fall through to the idle animation. Every choice is set to loop.
        switch (f_19804_.m_135370_(ANIMATION)) {
            case 1:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.taunt", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            case 2:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.walk", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            case 3:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.finisher", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            case 4:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.stepstab", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            case 5:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.charge", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            case 6:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.sideslash", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            case 7:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.spin", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            default:
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.idle", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saves the variant under "type", and m_7378_ reads the same key back without any range
        // check.
        compound.m_128405_("type", this.getVariance());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(TYPE, compound.m_128451_("type"));
    }

    private void summonParticles() {
        if (getAnimation() == Animation.CHARGE) {
            // Spawns five particles per call at random points in a box. The box is as wide as
            // m_20205_ around the entity's first and third coordinates, and it runs from the
            // entity's base up to m_20206_.
            for (int i = 0; i < 5; ++i) {
                double x = this.m_20185_() + this.f_19796_.nextDouble() * (double) this.m_20205_() - (double) (this.m_20205_() / 2);
                double y = this.m_20186_() + this.f_19796_.nextDouble() * (double) this.m_20206_();
                double z = this.m_20189_() + this.f_19796_.nextDouble() * (double) this.m_20205_() - (double) (this.m_20205_() / 2);
                this.f_19853_.m_7106_(ParticleTypes.f_123744_, x, y, z, 0.0, 0.0, 0.0);
            }
        }
        if (getAnimation() == Animation.SPINNING) {
            // Scans a 0.1-step grid from -6 to 6 on both axes, which is about 121 by 121 points.
            // It keeps the points whose squared distance lies above 33.64 (5.8 squared) and below
            // 36. For example, (5.9, 0) gives 34.81 and qualifies, while (6, 0) gives 36 and does
            // not. That ring holds roughly 740 grid points, each with a 1 in 450 chance, so about
            // one or two particles appear per call, placed 3 above the entity.
            for (float i = -6; i <= 6; i += 0.1f) {
                for (float j = -6; j <= 6; j += 0.1f) {
                    float temp = i * i + j * j;
                    if (temp < 6 * 6 && temp > 33.64) {
                        if (this.f_19796_.nextInt(450) == 0) {
                            double x = this.m_20185_() + i;
                            double y = this.m_20186_() + 3;
                            double z = this.m_20189_() + j;
                            this.f_19853_.m_7106_(ParticleTypes.f_123796_, x, y, z, 0.0, 0.0, 0.0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns true only for values above 256 (16 squared): 255 gives false and 257 gives true.
        return distanceToClosestPlayer > 16 * 16;
    }

    @Override
    public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
        // Returns true for every world and every spawn reason.
        return true;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Registers a single controller named movementController, which calls predicate whenever
        // it picks an animation.
        animationData.addAnimationController(new AnimationController(this, "movementController", -1, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Gives each synced index a duration in m_8107_ calls (0 means untimed), a flag for whether
     * movement is allowed, and a flag for whether the continue flag drops near the end.
     */
    public enum Animation {

        IDLE(0, 0, false, false),
        TAUNT(1, 41, false, false),
        WALK(2, 0, true, false),
        FINISHER(3, 47, false, false),
        STAB(4, 27, false, false),
        CHARGE(5, 0, true, false),
        SIDE_SLASH(6, 30, false, false),
        SPINNING(7, 56, false, true),
        SPIN_STAGGER(8, 16, false, false);

        private final int index;
        private final int duration;
        private final boolean isMoving;
        private final boolean shouldStop;

        Animation(int index, int duration, boolean isMoving, boolean shouldStop) {
            this.index = index;
            this.duration = duration;
            this.isMoving = isMoving;
            this.shouldStop = shouldStop;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Performs a linear search over all constants and returns null for an index that none
         * uses, such as 9 or -1.
         */
        public static Animation getAnimation(int index) {
            for (Animation animation : Animation.values()) {
                if (animation.index == index) {
                    return animation;
                }
            }
            return null;
        }
    }
    
    @Override
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("minotaur_ambient");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("minotaur_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("minotaur_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        m_5496_(SoundInit.soundMap.get("minotaur_walking"), 0.15f, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8032_() {
        // Plays the superclass sound only while the animation is IDLE. The taunt path in m_8107_
        // calls super.m_8032_ directly instead.
        if(Animation.IDLE.equals(this.getAnimation())) {
            super.m_8032_();
        }
    }
}
