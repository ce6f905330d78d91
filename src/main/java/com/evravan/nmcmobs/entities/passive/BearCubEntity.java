/*
 * A breedable bear cub with a GeckoLib animation and its own sounds, able to follow a nearby
 * BearEntity. A synced FOLLOWING_BEAR flag links its AI: FollowBearGoal raises it while steering
 * the cub toward a bear and clears it on stop, and BetterWaterAvoidingRandomWalkingGoal will not
 * start while it is set. The flag is also saved to and read from NBT. Spawns for reasons other
 * than an egg, spawner, summon or breeding also add an adult BearEntity next to the cub.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BearCubEntity extends NCAnimalEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Defined with false in m_8097_ and kept under the same string key in saved data.
     */
    protected static final EntityDataAccessor<Boolean> FOLLOWING_BEAR = SynchedEntityData.m_135353_(BearCubEntity.class,
            EntityDataSerializers.f_135035_);

    public BearCubEntity(EntityType<? extends BearCubEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void m_8099_() {
        // Superclass goals stay. Following, wandering and breeding all share priority 2, and a
        // running goal is not displaced by another of equal priority, so the walking goal checks
        // the flag itself.
        super.m_8099_();
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(2, new FollowBearGoal<BearEntity>(this, BearEntity.class, 1D));
        this.f_21345_.m_25352_(2, new BetterWaterAvoidingRandomWalkingGoal(this, 1D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FOLLOWING_BEAR, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128379_("FOLLOWING_BEAR", this.isFollowingBear());
        super.m_7380_(compound);
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        // Returns true only for falls longer than 5 blocks, so 5.0 gives false and 5.5 gives true;
        // damageMultiplier is not used.
        return distance > 5.0F;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // A tag without the key yields false, matching the default set in m_8097_.
        this.f_19804_.m_135381_(FOLLOWING_BEAR, compound.m_128471_("FOLLOWING_BEAR"));
        super.m_7378_(compound);
    }

    public boolean isFollowingBear() {
        return this.f_19804_.m_135370_(FOLLOWING_BEAR);
    }

    public void setFollowingBear(boolean following) {
        this.f_19804_.m_135381_(FOLLOWING_BEAR, following);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 15).m_22268_(Attributes.f_22279_, 0.18999999761581421D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
            @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Each nextInt(2) is 0 or 1, so the bear's block is the cub's x and z minus 0 or 1, at the
        // same height; for example a cub at (10.5, 64, 20.5) with rolls 1 and 0 gives block (9,
        // 64, 20).
        if (reason != MobSpawnType.SPAWN_EGG && reason != MobSpawnType.SPAWNER && reason != MobSpawnType.MOB_SUMMONED
                && reason != MobSpawnType.BREEDING) {
            BearEntity bear = ModEntityTypes.BEAR.get().m_20615_(worldIn.m_6018_());
            BlockPos entityPos = new BlockPos(m_20185_() - f_19796_.nextInt(2), m_20186_(),
                    m_20189_() - f_19796_.nextInt(2));
            bear.m_20035_(entityPos, 0, 0);
            worldIn.m_47205_(bear);
        }
        // The cub's own setup still runs through super for every reason, and its group data is
        // returned unchanged.
        SpawnGroupData groupData = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        return groupData;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob otherParent) {
        // Always a new bear cub, whichever parent it is bred with.
        return ModEntityTypes.BEARCUB.get().m_20615_(world);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (Minecraft.m_91087_().m_91104_())
            return PlayState.STOP;

        // f_20924_ strictly between -0.05 and 0.05 selects the looping mouthopen animation, and
        // anything else selects the looping walk; for example 0.02 gives mouthopen and 0.3 gives
        // walk, and both return CONTINUE.
        if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F) {
            if (this.f_20924_ > -0.05F) {
                event.getController().setAnimation(new AnimationBuilder()
                        .addAnimation("animation.bearcub.mouthopen", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(
                        new AnimationBuilder().addAnimation("animation.bearcub.idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.bearcub.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
                new AnimationController<BearCubEntity>(this, "movementController", 10, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Steers the cub toward an entity of classToFollow found around it while that entity is at
     * least 9 away, re-pathing every 10 ticks, and mirrors its running state in the cub's
     * FOLLOWING_BEAR flag.
     */
    public static class FollowBearGoal<T extends LivingEntity> extends Goal {

        protected BearCubEntity theEntity;
        protected Class<T> classToFollow;
        protected Predicate<LivingEntity> targetPredicate;
        protected Predicate<LivingEntity> asBuiltTarget;
        protected double followSpeed;
        protected TargetingConditions builtTargetSelector;
        protected T targetToFollow;
        protected Path path;
        protected PathNavigation navigation;
        /**
         * Countdown to the next path request; it is set to 0 on start so the first tick paths at
         * once.
         */
        private int recalculatePath;

        public FollowBearGoal(BearCubEntity theEntity, Class<T> classToFollow, double followSpeed) {
            // last param is checking if should target
            this(theEntity, classToFollow, target -> true, followSpeed, EntitySelector.f_20406_::test);
        }

        public FollowBearGoal(BearCubEntity theEntity, Class<T> classToFollow,
                Predicate<LivingEntity> targetPredicate, double followSpeed, Predicate<LivingEntity> asBuiltTarget) {
            this.theEntity = theEntity;
            this.classToFollow = classToFollow;
            this.targetPredicate = targetPredicate;
            this.followSpeed = followSpeed;
            this.asBuiltTarget = asBuiltTarget;
            this.navigation = theEntity.m_21573_();
            // Claims only the MOVE flag, so look goals can still run alongside it.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));

            // Built once, with the value 12 and a predicate that passes only when both
            // asBuiltTarget and targetPredicate do; with the short constructor targetPredicate
            // always passes, so EntitySelector.f_20406_ alone decides.
            this.builtTargetSelector = TargetingConditions.m_148353_().m_26883_(12d)
                    .m_26888_(asBuiltTarget.and(targetPredicate));
        }

        @Override
        public boolean m_8036_() {
            // The search uses the built conditions around the cub's position within its bounding
            // box adjusted by 12, 3, 12, and the result is kept in targetToFollow for m_8045_ and
            // m_8037_.
            targetToFollow = theEntity.f_19853_.m_45963_(classToFollow, builtTargetSelector, theEntity,
                    theEntity.m_20185_(), theEntity.m_20186_(), theEntity.m_20189_(),
                    theEntity.m_142469_().m_82377_(12d, 3d, 12d));

            if (targetToFollow == null) {
                return false;
            } else {
                // Starting from Double.MAX_VALUE means any finite value from m_20270_ replaces it;
                // the goal starts only when that value is 9 or more, so 15 starts it and 5 does
                // not.
                double distance = Double.MAX_VALUE;

                double currentDistance = theEntity.m_20270_(targetToFollow);

                if (!(currentDistance > distance)) {
                    distance = currentDistance;
                }

                return !(distance < 9D);
            }
        }

        @Override
        public boolean m_8045_() {
            // Relies on targetToFollow set by m_8036_. The goal continues while m_6084_ holds and
            // the value stays between 9 and 256 inclusive: 8 and 300 stop it, and 100 keeps it
            // going.
            if (!this.targetToFollow.m_6084_()) {
                return false;
            } else {
                double distance = theEntity.m_20270_(targetToFollow);

                return !(distance < 9D) && !(distance > 256D);
            }
        }

        @Override
        public void m_8056_() {
            this.recalculatePath = 0;

            // Raising the flag here is what keeps BetterWaterAvoidingRandomWalkingGoal from
            // starting while the cub follows.
            this.theEntity.setFollowingBear(true);
        }

        @Override
        public void m_8041_() {
            targetToFollow = null;
            // Clearing the target and the flag lets the walking goal start again.
            this.theEntity.setFollowingBear(false);
        }

        @Override
        public void m_8037_() {
            // The pre-decrement from 0 makes the first tick path at once; after the reset to 10,
            // the next request comes ten calls later, so paths are issued on calls 1, 11, 21 and
            // so on at followSpeed.
            if (--this.recalculatePath <= 0) {
                this.recalculatePath = 10;

                this.theEntity.m_21573_().m_5624_(targetToFollow, followSpeed);
            }
        }
    }

    /**
     * A stroll goal that stays off while the cub's FOLLOWING_BEAR flag is set and otherwise defers
     * to the inherited check.
     */
    public static class BetterWaterAvoidingRandomWalkingGoal extends WaterAvoidingRandomStrollGoal {
        BearCubEntity creature;

        public BetterWaterAvoidingRandomWalkingGoal(BearCubEntity creature, double speedIn) {
            super(creature, speedIn);
            this.creature = creature;
        }

        @Override
        public boolean m_8036_() {
            if (this.creature.isFollowingBear()) {
                return false;
            }
            return super.m_8036_();
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound is looked up by string key in SoundInit.soundMap at call time.
        return SoundInit.soundMap.get("bear_cub_ambient");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("bear_cub_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("bear_cub_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays the walking sound with 0.15 and m_6100_ as the numeric arguments; pos and blockIn
        // are not used.
        this.m_5496_(SoundInit.soundMap.get("bear_cub_walking"), 0.15f, this.m_6100_());
    }
}
