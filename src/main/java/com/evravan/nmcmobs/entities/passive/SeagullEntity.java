/*
 * Models a seagull that alternates between walking and flying, carries a single food item and
 * spawns in flocks. The flying flag and the carried item live in synced entity data, so both
 * server and client can read them. setFlying swaps the navigator and move controller and restarts
 * the matching timer. The server half of the per-tick update counts down flyTimer, foodTimer and
 * groundTimer to force take-off, discard stale food and gate landing through canLand, while the
 * client half only emits crumb particles. Timers, the flag and the food are saved to and restored
 * from NBT, and a GeckoLib predicate picks the fly, walk or idle animation.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.controller.BetterGroundPathNavigator;
import com.evravan.nmcmobs.entities.controller.FlightMoveController;
import com.evravan.nmcmobs.entities.goals.flying.WanderGoal;
import com.evravan.nmcmobs.entities.goals.seagull.FoodOwnerTargetGoal;
import com.evravan.nmcmobs.entities.goals.seagull.SeagullFishingGoal;
import com.evravan.nmcmobs.entities.goals.seagull.SeagullFlyAwayGoal;
import com.evravan.nmcmobs.entities.goals.seagull.SeagullLandGoal;
import com.evravan.nmcmobs.entities.goals.seagull.SeagullStealFoodGoal;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SeagullEntity extends NCAnimalEntity implements FlyingAnimal {
    // Geckolib Code
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    // Data
    static final EntityDataAccessor<ItemStack> FOOD =
            SynchedEntityData.m_135353_(SeagullEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Synced flag returned by m_142592_; this class changes it only through setFlying, so the
     * navigator and controller stay in step with it.
     */
    static final EntityDataAccessor<Boolean> FLYING =
            SynchedEntityData.m_135353_(SeagullEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Per-entity set of extra items that getFoodHand treats like edible stacks; it starts empty,
     * so until items are added only edible stacks count.
     */
    protected final Set<Item> SUBSTITUTE_FOOD_ITEMS = new HashSet<>();

    // Timers
    protected int flyTimer = 0;
    /**
     * Base for flyTimer: resetTimer turns 400 into a random 200 to 599 ticks, and canLand becomes
     * true only once flyTimer reaches zero.
     */
    protected final int FLY_TIME = 400;

    /**
     * Counts down only while food is held; at zero the food is removed.
     */
    protected int foodTimer = 0;
    /**
     * Gives a hold time of 300 to 899 ticks after resetTimer.
     */
    protected final int FOOD_TIME = 600;

    /**
     * Counts down only while grounded. Starting at 0, a grounded seagull that was never reset
     * drops to -1 on its first server tick and takes off at once.
     */
    protected int groundTimer = 0;
    /**
     * Gives a ground stay of 400 to 1199 ticks after resetTimer.
     */
    protected final int GROUND_TIME = 800;

    /**
     * Half-width of the cube isPlayerAround searches, so the box spans 10 blocks each way from the
     * seagull's position.
     */
    public final int RADIUS = 10;

    /**
     * Starts with ground navigation and a plain MoveControl, matching the default FLYING value of
     * false.
     */
    public SeagullEntity(EntityType<? extends SeagullEntity> type, Level worldIn) {
        super(type, worldIn);

        f_21344_ = new BetterGroundPathNavigator(this, worldIn);
        f_21342_ = new MoveControl(this);
    }

    /**
     * super runs first so the parent's entries exist before FOOD and FLYING get their starting
     * values of empty stack and false.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();

        f_19804_.m_135372_(FOOD, ItemStack.f_41583_);
        f_19804_.m_135372_(FLYING, false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Lower numbers win, so the float goal outranks the four seagull goals at 3, which outrank
        // wandering at 4.
        this.f_21346_.m_25352_(1, new FoodOwnerTargetGoal(this));
        FloatGoal swimGoal = new FloatGoal(this);
        // Claiming MOVE and JUMP makes floating block any other goal that needs those flags while
        // it runs.
        swimGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
        this.f_21345_.m_25352_(1, swimGoal);
        this.f_21345_.m_25352_(4, new WanderGoal(this, 0.5, 0.1523F));
        this.f_21345_.m_25352_(3, new SeagullFlyAwayGoal<>(this, Player.class, 6, 0.5, 0.8, 80));
        this.f_21345_.m_25352_(3, new SeagullLandGoal(this));
        this.f_21345_.m_25352_(3, new SeagullStealFoodGoal(this));
        this.f_21345_.m_25352_(3, new SeagullFishingGoal(this));
    }

    /**
     * Base mob attributes with three values overridden, read when the entity type is registered.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22280_, 0.8f)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                        MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

        // nextInt(4) yields 0 to 3, so the flock adds 4 to 7 seagulls. The number is drawn even
        // when no flock is spawned.
        int randCount = worldIn.m_5822_().nextInt(4) + 4;
        // Extra seagulls appear only for spawn reasons other than egg, spawner, summon or
        // breeding.
        if (reason != MobSpawnType.SPAWN_EGG && reason != MobSpawnType.SPAWNER && reason != MobSpawnType.MOB_SUMMONED &&
                reason != MobSpawnType.BREEDING) {
            for (int i = 0; i < randCount; i++) {
                final SeagullEntity dummyEntity1 = (SeagullEntity) ModEntityTypes.SEAGULL.get().m_20615_(worldIn.m_6018_());
                // Both offsets are subtracted, so flockmates land 0 to 3 blocks toward negative x
                // and z at the same height.
                BlockPos spawnblockPos = new BlockPos(
                        this.m_20185_() - f_19796_.nextInt(4),
                        this.m_20186_(),
                        this.m_20189_() - f_19796_.nextInt(4));

                // Each flockmate copies this seagull's yaw and gets pitch 0.
                dummyEntity1.m_20035_(spawnblockPos, this.m_146908_(), 0);
                worldIn.m_47205_(dummyEntity1);
            }
        }

        // A 1 in 1523 chance per spawn sets SIZE_PERCENT to 3.251; getSize then reports about
        // 0.81.
        if(f_19796_.nextInt(1523) == 0) {
            f_19804_.m_135381_(SIZE_PERCENT, 3.251F);
        }

        return spawnDataIn;
    }
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
        // Returning null means breeding never yields an offspring.
        return null;
    }

    public float getSize() {
        // Scales the synced value down by 4; for example, 3.251 / 4 gives 0.81275.
        return f_19804_.m_135370_(SIZE_PERCENT) / 4;
    }

    // Geckolib Code
    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with a transition length of 0 switches animations immediately.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Flight wins over walking. A limb swing outside -0.1 to 0.1 counts as walking, anything
        // inside it as idle, and the controller always continues.
        if (this.m_142592_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.fly", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.getLimbSwingAmount() < -0.1f || event.getLimbSwingAmount() > 0.1f) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    public boolean isPlayerAround() {
        // Box corners are the position shifted by -RADIUS and +RADIUS on every axis; any player
        // inside returns true.
        AABB box = new AABB(this.m_20182_().m_82520_(-RADIUS, -RADIUS, -RADIUS),this.m_20182_().m_82520_(RADIUS, RADIUS, RADIUS));

        if (f_19853_.m_45976_(Player.class, box).size() > 0) {
            return true;
        } else {
           return false;
        }
    }

    // Update Code
    @Override
    public void m_8107_() {
        // Timers run only on the server; the client branch just draws particles.
        if (!this.f_19853_.f_46443_) {
            // Clamped at zero, so once it expires canLand stays true until setFlying(true) resets
            // it.
            if (this.flyTimer > 0) {
                this.flyTimer--;
            }

            // Takes off only from the ground, when a player is nearby or a target is set, so
            // flyTimer and the navigator are not reset while already in flight.
            if (!m_142592_() && (isPlayerAround() || this.m_5448_() != null)) {
                this.setFlying(true);
            }

            // With no food held the timer is reset every tick, so newly picked-up food always
            // starts with a fresh 300 to 899 tick window.
            if (this.foodTimer > 0 && this.hasFood()) {
                this.foodTimer--;
            } else {
                this.foodTimer = this.resetTimer(FOOD_TIME);
                if (this.hasFood()) {
                    this.removeFood();
                }
            }

            // When groundTimer passes below zero, setFlying(true) also resets flyTimer, so the
            // seagull must fly at least 200 ticks before canLand allows landing.
            if (!m_142592_()) {
                this.groundTimer--;

                if (this.groundTimer < 0) {
                    this.setFlying(true);
                }
            }
        } else if (this.hasFood() && this.f_19796_.nextFloat() < 0.4f && this.getFood().m_41614_()) {
            ItemParticleOption data = new ItemParticleOption(ParticleTypes.f_123752_, this.getFood());
            // The vector built from the two rotation angles is scaled by 0.7. Only its x and z are
            // used, so crumbs appear 0.7 blocks ahead horizontally and 0.5 above the feet.
            Vec3 dir = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(0.7f);
            this.f_19853_.m_7106_(data, this.m_20185_() + dir.f_82479_, this.m_20186_() + 0.5d, this.m_20189_() + dir.f_82481_,
                    0.0f, 0.0f, 0.0f);
        }

        // super runs after the custom logic, so goals and movement see this tick's flight state
        // and timers.
        super.m_8107_();
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        this.flyTimer = compound.m_128451_("flyTimer");
        this.foodTimer = compound.m_128451_("foodTimer");
        this.groundTimer = compound.m_128451_("groundTimer");
        this.setFlying(compound.m_128471_("fly"));
        CompoundTag nbt = compound.m_128469_("food");
        // setFood keeps only the item type, so the restored food is always a fresh single stack
        // without the saved count or extra data.
        this.setFood(ItemStack.m_41712_(nbt).m_41720_());
        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128405_("flyTimer", this.flyTimer);
        compound.m_128405_("foodTimer", this.foodTimer);
        compound.m_128405_("groundTimer", this.groundTimer);
        // The saved flag comes from the synced value, and the food tag is written only when food
        // is held.
        compound.m_128379_("fly", this.m_142592_());
        if (this.hasFood()) {
            CompoundTag nbt = new CompoundTag();
            nbt = this.getFood().m_41739_(nbt);
            compound.m_128365_("food", nbt);
        }
        super.m_7380_(compound);
    }

    @Override
    public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
        // Spawning is allowed regardless of world or spawn reason.
        return true;
    }

    public boolean canLand() {
        return flyTimer <= 0;
    }

    public boolean m_142592_() {
        return this.f_19804_.m_135370_(FLYING);
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        // Returning false reports no fall damage; the empty override below also drops the base
        // fall-tracking work.
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
    }

    public void setFlying(boolean flag) {
        this.f_19804_.m_135381_(FLYING, flag);
        // The current path is stopped before the navigator is replaced, so the new navigator
        // starts with no path.
        this.f_21344_.m_26573_();

        // Every call resets one timer, even if the state is unchanged; flying also swaps in flying
        // navigation and the flight controller and flips the two boolean setters, and the ground
        // branch reverses all of it.
        if (flag) {
            this.f_21344_ = new FlyingPathNavigation(this, this.f_19853_);
            this.f_21342_ = new FlightMoveController(this);
            this.m_20242_(true);
            this.m_6853_(false);

            this.flyTimer = this.resetTimer(FLY_TIME);
        } else {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new BetterGroundPathNavigator(this, this.f_19853_);
            this.m_20242_(false);
            this.m_6853_(true);

            this.groundTimer = this.resetTimer(GROUND_TIME);
        }
    }

    private int resetTimer(int TIME) {
        // The result lies in [TIME/2, 3*TIME/2); for example, 400 gives 200 plus 0 to 399.
        return (TIME / 2) + f_19796_.nextInt(TIME);
    }

    public void setFood(Item item) {
        // Always stores a count of one, replacing whatever was held.
        this.f_19804_.m_135381_(FOOD, new ItemStack(item));
    }

    public void removeFood() {
        this.f_19804_.m_135381_(FOOD, ItemStack.f_41583_);
    }

    public ItemStack getFood() {
        return this.f_19804_.m_135370_(FOOD);
    }

    public boolean hasFood() {
        return !this.getFood().m_41619_();
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("seagull_idle");
    }

    @Override
    protected void m_6153_() {
        // Counts death ticks; on the 20th the entity is removed and 20 particles spawn at random
        // points within its width, each with a small Gaussian speed.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);

            for (int i = 0; i < 20; ++i) {
                double speedX = this.f_19796_.nextGaussian() * 0.02D;
                double speedY = this.f_19796_.nextGaussian() * 0.02D;
                double speedZ = this.f_19796_.nextGaussian() * 0.02D;
                this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Server-side only, the held food is dropped as an item entity at the seagull's position
        // before normal death handling runs.
        if (!f_19853_.f_46443_ && this.hasFood()) {
            ItemEntity item = new ItemEntity(f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getFood());
            f_19853_.m_7967_(item);
        }
        super.m_6667_(cause);
    }

    public boolean isSubstituteFoodItem(Item item) {
        return SUBSTITUTE_FOOD_ITEMS.contains(item);
    }

    public void addSubstituteFoodItem(Item item) {
        SUBSTITUTE_FOOD_ITEMS.add(item);
    }

    public void removeSubstituteFoodItem(Item item) {
        SUBSTITUTE_FOOD_ITEMS.remove(item);
    }

    @Nullable
    public InteractionHand getFoodHand(LivingEntity livingEntity) {
        // Returns the hand whose stack is edible or in the substitute set, or null when neither
        // hand qualifies.
        return NMCUtility.getPredicateHand(livingEntity, stack -> stack.m_41614_() || SUBSTITUTE_FOOD_ITEMS.contains(stack.m_41720_()));
    }

    public boolean isHoldingFood(LivingEntity livingEntity) {
        // True exactly when getFoodHand finds a qualifying hand.
        return this.getFoodHand(livingEntity) != null;
    }
}
