/*
 * Defines a young deer animal with GeckoLib animation, goals for following a nearby DoeEntity,
 * fleeing players who fail an m_6047_ check and eating blocks, and sounds picked at random between
 * stag and doe names. eatingTimer is copied from the EatBlockGoal in m_8024_, set to 40 by entity
 * event 10, and counted down by one in m_8107_ while f_46443_ is set. The predicate plays the eat
 * animation while the timer is between 4 and 36. The static toAvoid is shared by all fawns; the
 * avoid goal writes it and the predicate reads it to choose between the walk and idle loops.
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Fawn entity class for defining both the female (doe) and male (stag)
 */
public class FawnEntity extends NCAnimalEntity {
    /**
     * One AnimationFactory per instance, handed out by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Static, so a single value is shared by every fawn. Each AvoidPlayerUnlessCrouchGoal
     * overwrites it with that goal's f_25016_.
     */
    public static LivingEntity toAvoid;
    /**
     * Example: event 10 sets 40, and the countdown in m_8107_ reaches 36 after four decrements.
     * From there the eat window covers the 33 values from 36 down to 4.
     */
    int eatingTimer;
    /**
     * Must be assigned in m_8099_ before m_8024_ reads its timer. Keeping the same instance that
     * is registered as a goal ties the timer to the running goal.
     */
    private EatBlockGoal eatGrassGoal;

    public FawnEntity(EntityType<? extends FawnEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19811_ = true;
    }

    /**
     * Registers goals at priorities 0 to 7. The doe-following goal sits at 1, ahead of player
     * avoidance at 4, while breeding and eating share priority 3. Follow range is 12 and avoid
     * range is 10.
     */
    @Override
    protected void m_8099_() {
        this.eatGrassGoal = new EatBlockGoal(this);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FawnEntity.FollowDoeGoal<>(this, DoeEntity.class, 12.0f, 1.0D));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.6D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, this.eatGrassGoal);
        this.f_21345_.m_25352_(4, new FawnEntity.AvoidPlayerUnlessCrouchGoal<>(this, Player.class, 10.0f, 1.6D, 1.6D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Only delegates to super; this class defines no synced data of its own.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    public boolean causeFallDamage(float distance, float damageMultiplier) { return false; }

    /**
     * Returns false without calling super, like causeFallDamage above, so the parent's fall
     * handling is skipped.
     */
    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) { return false; }

    /**
     * Sets two attribute values on top of the builder from Mob.m_21552_.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.23D);
    }

    @Override
    protected void m_8024_() {
        // Copies the goal's m_25213_ value before super runs, so eatingTimer mirrors the eat goal
        // at this point.
        this.eatingTimer = this.eatGrassGoal.m_25213_();
        super.m_8024_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7822_(byte id) {
        // Event id 10 restarts the eating timer at 40 and is not passed up; every other id goes to
        // super.
        if (id == 10)
            this.eatingTimer = 40;
        else super.m_7822_(id);
    }

    @Override
    public void m_8107_() {
        // Math.max holds the countdown at 0 instead of going negative. When f_46443_ is false the
        // timer is left to m_8024_.
        if (this.f_19853_.f_46443_) this.eatingTimer = Math.max(0, this.eatingTimer - 1);
        super.m_8107_();
    }

    /**
     * The timer reads 0 both before any eating starts and after a countdown finishes.
     */
    protected boolean isAboutToEat() {return this.eatingTimer == 0;}

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
        // The offspring is always a new FAWN entity, whatever the mate is.
        return (AgeableMob) ((EntityType) ModEntityTypes.FAWN.get()).m_20615_(world);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    /**
     * Because toAvoid is static, whether this fawn shows the walk or idle loop depends on whether
     * any fawn's avoid goal has published a target. When moving with toAvoid null, the idle loop
     * plays.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        // return if game is in paused mode
        if(Minecraft.m_91087_().m_91104_())
            return PlayState.STOP;

        // going through the conditions below assuming on walk or idle animation currently
        if(this.f_20924_ > 0.05F && toAvoid != null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fawn.walk", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if(this.f_20924_ > 0.05F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fawn.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        // play the eat animation only while the eating timer is between 4 and 36
        if (eatingTimer < 4 || eatingTimer > 36) {
            return PlayState.STOP;
        }

        // Example: a timer of 10 lands here and plays the eat animation once, while 0 or 40 has
        // already returned STOP above.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fawn.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Extends AvoidEntityGoal but refuses to start when the entity it found returns true from
     * m_6047_, and publishes each accepted entity through the shared toAvoid.
     */
    static class AvoidPlayerUnlessCrouchGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
        //Define the fawn
        private FawnEntity entity;

        public AvoidPlayerUnlessCrouchGoal(FawnEntity entity, Class<T> toavoid, float distance, double speedFar, double speedNear) {
            super(entity, toavoid, distance, speedFar, speedNear);
            this.entity = entity;
            // Copies whatever f_25016_ holds at construction into the shared toAvoid. Every fawn
            // built overwrites the value left by earlier ones.
            toAvoid = this.f_25016_;
        }

        @Override
        public boolean m_8036_() {
            // AvoidEntityGoal decides first; the goal then refuses to start when m_6047_ is
            // true for the newly found f_25016_.
            if (!super.m_8036_() || this.f_25016_.m_6047_())
                return false;
            // toAvoid is written only on success and is never cleared by this class, so it keeps
            // the last accepted entity.
            toAvoid = this.f_25016_;
            return true;
        }
    }

    /**
     * Moves the fawn along a path toward a selected entity of classToFollow. It claims the MOVE
     * flag, so it competes with other movement goals.
     */
    public static class FollowDoeGoal<T extends LivingEntity> extends Goal {
        protected FawnEntity theEntity;
        protected Class<T> classToFollow;
        protected Predicate<LivingEntity> targetPredicate;
        protected Predicate<LivingEntity> asBuiltTarget;
        protected float maxDistance;
        protected float minDistance;
        protected double followSpeed;
        protected TargetingConditions builtTargetSelector;
        protected T targetToFollow;
        protected Path path;
        protected PathNavigation navigation;

        /**
         * Convenience form: targetPredicate accepts everything, and EntitySelector.f_20406_ serves
         * as the built-in filter.
         */
        public FollowDoeGoal(FawnEntity theEntity, Class<T> classToFollow, float maxDistance, double followSpeed) {
            this(
                    theEntity,
                    classToFollow,
                    param -> true,
                    maxDistance,
                    followSpeed,
                    EntitySelector.f_20406_::test
            );
        }

        public FollowDoeGoal(FawnEntity theEntity, Class<T> classToFollow, Predicate<LivingEntity> targetPredicate, float maxDistance, double followSpeed, Predicate<LivingEntity> asBuiltTarget) {
            this.theEntity = theEntity;
            this.classToFollow = classToFollow;
            this.targetPredicate = targetPredicate;
            this.maxDistance = maxDistance;
            this.followSpeed = followSpeed;
            this.asBuiltTarget = asBuiltTarget;
            // The navigation is fetched once here and reused for every later path call.
            this.navigation = theEntity.m_21573_();
            m_7021_(EnumSet.of(Goal.Flag.MOVE));
            // The selector's range is maxDistance, and its filter is asBuiltTarget combined with
            // targetPredicate through and().
            this.builtTargetSelector = TargetingConditions.m_148353_()
                    .m_26883_(maxDistance)
                    .m_26888_(asBuiltTarget.and(targetPredicate));
        }

        @Override
        public boolean m_8036_() {
            // Searches a box grown by 12, 3 and 12 around the fawn, which is independent of
            // maxDistance, with m_45963_ choosing among matches relative to the fawn's
            // coordinates.
            this.targetToFollow = theEntity.f_19853_.m_45963_(this.classToFollow, this.builtTargetSelector, this.theEntity, this.theEntity.m_20185_(), this.theEntity.m_20186_(), this.theEntity.m_20189_(), this.theEntity.m_142469_().m_82377_(12.0D, 3.0D, 12.0D));
            if (this.targetToFollow == null) return false;
            // Passes (int) maxDistance, which is 12 for the doe goal, and 7 with the target's
            // position. A null result means the goal does not start.
            Vec3 landPos = LandRandomPos.m_148492_(this.theEntity, (int) this.maxDistance, 7, this.targetToFollow.m_20182_());
            if (landPos == null) return false;
            // Refuses to start when m_20275_ to landPos exceeds m_20280_ to the fawn. For example,
            // 64 against 100 continues, while 120 against 100 returns false.
            if (this.targetToFollow.m_20275_(landPos.f_82479_, landPos.f_82480_, landPos.f_82481_) > this.targetToFollow.m_20280_(this.theEntity))
                return false;
            // The path is computed here but only followed in m_8056_, so the goal starts only when
            // m_6570_ gives a non-null path.
            this.path = this.navigation.m_6570_(this.targetToFollow, 0);
            return this.path != null;
        }

        @Override
        public boolean m_8045_() {
            // Stops once m_26571_ is true, or once m_20280_ to the target exceeds maxDistance
            // squared; with 12 that limit is 144.
            if (this.navigation.m_26571_())
                return false;
            return !(this.theEntity.m_20280_(this.targetToFollow) > (double) this.maxDistance * this.maxDistance);
        }

        @Override
        public void m_8041_() {
            // Clears the target and calls m_26573_, so the next m_8036_ must find a target again.
            this.targetToFollow = null;
            this.navigation.m_26573_();
        }

        @Override
        public void m_8056_() {
            // Follows the path stored by m_8036_ at followSpeed, which is 1.0 for the doe goal.
            this.navigation.m_26536_(this.path, this.followSpeed);
        }
    }

    /**
     * Returns the SoundEvent from a passed in name, randomly picking the male or female variant
     * @param type sound id - excluding type
     */
    private SoundEvent getSound(String type) {
        // Flips a coin on f_19796_ for every call, so one fawn's sounds can switch between stag_
        // and doe_ names. For example, getSound("death") yields stag_death or doe_death.
        return SoundInit.soundMap.get((this.f_19796_.nextBoolean() ? "stag_" : "doe_") + type);
    }

    /**
     * Returns doe or stag death sound
     */
    @Override
    public SoundEvent m_5592_() {
        return this.getSound("death");
    }

    /**
     * Returns doe or stag ambient sound
     */
    @Override
    protected SoundEvent m_7515_() {
        return this.getSound("idle");
    }

    /**
     * Returns stag hurt sound
     */
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        // Unlike the other sounds, the hurt sound is fixed to the stag name with no random choice.
        return SoundInit.soundMap.get("stag_hurt");
    }

    /**
     * Plays doe or stag walk sound
     * @param pos - BlockPos
     * @param blockIn - BlockState
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays the walk sound at volume 0.3, passing the scaled m_6100_ below as the last
        // argument.
        this.m_5496_(this.getSound("walking"), 0.3f, this.m_6100_());
    }

    @Override
    public float m_6100_() {
        // Scales the parent's value by 1.5, so 1.0 from super becomes 1.5. Every call to m_6100_
        // in this class gets the scaled value.
        return super.m_6100_() * 1.5f;
    }
}
