/*
 * Implements a tameable, saddleable flying animal whose flying, eating, tamed and saddled states
 * are held in four boolean data flags. It also keeps two countdown timers and optional block
 * positions, all written to and read from a CompoundTag. setFlying swaps the navigation and move
 * controller between ground and flight versions and draws a fresh flight duration. The server
 * branch of m_8119_ counts that duration down; once it reaches zero, shouldLand reports true.
 * While ridden, m_7023_ turns the rider's inputs and the controlledUpDown value into movement,
 * landing and takeoff. predicate chooses the animation from the same flags.
 */
package com.evravan.nmcmobs.entities.passive.gryphon;

import com.evravan.nmcmobs.entities.IHavePanoramic;
import com.evravan.nmcmobs.entities.ISpecialRide;
import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.controller.FlightMoveController;
import com.evravan.nmcmobs.entities.goals.gryphon.FlyingHurtGoal;
import com.evravan.nmcmobs.entities.goals.gryphon.FollowStickGoal;
import com.evravan.nmcmobs.entities.goals.gryphon.GryphonCakeGoal;
import com.evravan.nmcmobs.entities.goals.gryphon.GryphonLandGoal;
import com.evravan.nmcmobs.entities.goals.gryphon.GryphonRandomWalkingGoal;
import com.evravan.nmcmobs.entities.goals.gryphon.GryphonStartFlyingGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.resource.GeckoLibCache;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GryphonEntity extends NCAnimalEntity implements FlyingAnimal, IHavePanoramic, ISpecialRide, C2SFlyControllingPacket.IFlyControllable {

    /**
     * Built once per instance and handed back unchanged by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Each key gets its default of false in m_8097_, and every read or write goes through f_19804_
     * with one of these keys.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(GryphonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EATING = SynchedEntityData.m_135353_(GryphonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TAMED = SynchedEntityData.m_135353_(GryphonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HASADDLE = SynchedEntityData.m_135353_(GryphonEntity.class, EntityDataSerializers.f_135035_);

    public static final double FLYING_SPEED = 2;
    /**
     * Used as the forward input in m_7023_ while flying and the rider's f_20902_ is above zero.
     */
    public static final double FLYING_SPEED_MOUNT = 10;
    public static final double MOVEMENT_SPEED = 0.25;

    /**
     * setFlying(true) draws nextInt(4800 - 1200) + 1200, so a flight lasts from 1200 to 4799
     * countdown steps.
     */
    public static final int MIN_FLYING_TIME = 1200;
    public static final int MAX_FLYING_TIME = 4800;
    /**
     * Evaluates to 2400; resetCake loads it into cakeTimer, which the server branch of m_8119_
     * lowers by one per call until canCake is true again.
     */
    public static final int CAKE_TIME = 24000/10;
    public static final int FLYING_RADIUS = 25;
    public static final int MIN_FLYING_DIST = 10;

    /**
     * Starts at 0, so shouldLand is true until the first setFlying(true) draws a duration.
     */
    private int flyingTimer = 0;
    private int cakeTimer = 0;

    /**
     * Set from m_142538_() in m_6518_ and persisted only when non-null.
     */
    public BlockPos spawnPos;
    public BlockPos currentFlightTarget;
    /**
     * Cleared by updateCakeStatus when the block at this position is no longer GRYPHON_CAKE or
     * when m_142581_() is non-null.
     */
    public BlockPos cake;
    /**
     * While non-null, updateFlyingStatus skips both the flying manager and the timer countdown.
     */
    public BlockPos nest;

    private GryphonParticleManager particleManager;
    private GryphonFlyingManager flyingManager;
    private GryphonTamedManager tamedManager;

    /**
     * Written by setVerticalMotion and read once per ridden m_7023_ call, which then resets it to
     * 0. Each value therefore applies to only one movement step.
     */
    public float controlledUpDown = 0;

    public GryphonEntity(EntityType<? extends GryphonEntity> type, Level worldIn) {
        super(type, worldIn);
        // Ground navigation and a plain MoveControl are the starting pair; setFlying replaces both
        // whenever the flying state changes.
        f_21344_ = new GroundPathNavigation(this, worldIn);
        f_21342_ = new MoveControl(this);

        particleManager = new GryphonParticleManager(this);
        flyingManager = new GryphonFlyingManager(this);
        tamedManager = new GryphonTamedManager(this);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 5000)
                .m_22268_(Attributes.f_22279_, MOVEMENT_SPEED)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22280_, 2.0);
    }

    /**
     * Checks in order: flying with m_20160_() true gives riding, flying otherwise gives
     * molang_fly. On m_20096_() it gives eat if EATING, idle for a small limb swing and walk
     * otherwise. Any remaining case gives falling. Every path returns CONTINUE.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Sets the molang value temp.sp to 420 on every call, before any animation is picked.
        GeckoLibCache.getInstance().parser.setValue("temp.sp", () -> 420.0);

        if (m_142592_()) {
            if (this.m_20160_())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.riding", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.molang_fly", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.m_20096_()){
            if (f_19804_.m_135370_(EATING)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.eat", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.idle", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.walk", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.falling", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        f_21345_.m_25352_(1, new FloatGoal(this));

        // Three goals share priority 1, and the land, hurt-while-flying, cake and stick-following
        // goals share priority 10.
        f_21345_.m_25352_(1, new GryphonRandomWalkingGoal(this, 1.0, 10));
        f_21345_.m_25352_(1, new GryphonStartFlyingGoal(this));
        f_21345_.m_25352_(10, new GryphonLandGoal(this));
        f_21345_.m_25352_(10, new FlyingHurtGoal(this));
        f_21345_.m_25352_(10, new GryphonCakeGoal(this));
        // The follow goal reacts to an ingredient made from a single CAT_LOVER_COOKIE stack.
        f_21345_.m_25352_(10, new FollowStickGoal(this, 1.0D, false, Ingredient.m_43927_(new ItemStack(ModItems.CAT_LOVER_COOKIE.get()))));

        f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0f));
        f_21345_.m_25352_(12, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(FLYING, false);
        f_19804_.m_135372_(TAMED, false);
        f_19804_.m_135372_(EATING, false);
        f_19804_.m_135372_(HASADDLE, false);
    }

    /**
     * Always returns null, so this method never produces offspring.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {  return null; }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with a transition length of 0, driven by predicate.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The cake, flying, slow-fall, eating and taming updates run only when m_5776_() is false.
        // The other branch runs only the particle manager.
        if (!f_19853_.m_5776_()) {
            f_19789_ = 0;

            updateCakeStatus();

            if (cakeTimer > 0)
                cakeTimer--;

            // The flying update runs only while FLYING is set and the timer is nonzero. In every
            // other case, any negative vertical velocity is replaced by exactly -0.1. For example,
            // -0.8 becomes -0.1, and so does -0.02.
            if (m_142592_() && !shouldLand())
                updateFlyingStatus();
            else {
                // Fall slowly
                if (this.m_20184_().f_82480_ < 0.0D) {
                    this.m_20334_(this.m_20184_().f_82479_, -0.1, this.m_20184_().f_82481_);

                    if (m_20160_()) {
                        LivingEntity e = this.getControllingPassenger();
                        // The controlling passenger receives the same -0.1 vertical speed, so the
                        // rider descends together with the mount.
                        EntityHelper.setEntityMotion(e, e.m_20184_().f_82479_, -0.1, e.m_20184_().f_82481_);
                    }
                }
            }

            // While eating, the body turns toward the cake within 30 degree limits and horizontal
            // velocity is zeroed. Vertical motion is left alone, so gravity still applies.
            if (f_19804_.m_135370_(EATING)) {

                if (cake != null)
                    EntityHelper.faceBlock(this, cake, 30.0f, 30.0f);

                this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
            }

            tamedManager.update();
        } else {
            particleManager.update();
        }
    }

    @Override
    public void m_8107_() {

        // The check runs before super.m_8107_(), so the sound plays on the call where f_20954_ is
        // exactly 10.
        if (f_20954_ == 10) {
            m_5496_(SoundInit.soundMap.get("gryphon_jump"), 1.0f, m_6100_());
        }

        super.m_8107_();
    }

    @Override
    public boolean isEntityFlying() { return m_142592_(); }

    @Override
    public boolean isEntityTamed() { return isTamed(); }

    @Override
    public boolean isEntitySaddled() { return f_19804_.m_135370_(HASADDLE); }

    @Override
    public void setEntityFlying(boolean flying) { setFlying(flying); }

    /**
     * The value is only stored here; m_7023_ consumes it on the next ridden movement step.
     */
    @Override
    public void setVerticalMotion(float motion) { controlledUpDown = motion; }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        flyingTimer = compound.m_128451_("flyingtimer");
        cakeTimer = compound.m_128451_("caketimer");

        // setFlying is used instead of a bare flag write so that the navigation and move
        // controller match the restored state.
        setFlying(compound.m_128471_("isFlying"));
        f_19804_.m_135381_(TAMED, compound.m_128471_("tamed"));
        f_19804_.m_135381_(HASADDLE, compound.m_128471_("saddle"));

        // Each position key is optional. When the tag check fails, the field keeps its current
        // value, which is null for a new entity.
        if (compound.m_128425_("spawnPos", 4))
            spawnPos = BlockPos.m_122022_(compound.m_128454_("spawnPos"));

        if (compound.m_128425_("cake", 4))
            cake = BlockPos.m_122022_(compound.m_128454_("cake"));

        if (compound.m_128425_("nest", 4))
            nest = BlockPos.m_122022_(compound.m_128454_("nest"));

        // The key name differs from the field name but matches the one written by m_7380_.
        controlledUpDown = compound.m_128457_("controllerupdown");

    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

        compound.m_128405_("flyingtimer", flyingTimer);
        compound.m_128405_("caketimer", cakeTimer);
        compound.m_128379_("isFlying", m_142592_());
        compound.m_128379_("tamed", isTamed());
        compound.m_128379_("saddle", hasSaddle());

        // Positions are stored as the long from m_121878_ and rebuilt on load by
        // BlockPos.m_122022_. A null field writes no key at all.
        if (spawnPos != null)
            compound.m_128356_("spawnPos", spawnPos.m_121878_());

        if (cake != null)
            compound.m_128356_("cake", cake.m_121878_());

        if (nest != null)
            compound.m_128356_("nest", nest.m_121878_());

        compound.m_128350_("controllerupdown", controlledUpDown);
    }

    /**
     * Always returns false, for any distance or multiplier.
     */
    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) { return false; }

    public boolean hasSaddle() { return f_19804_.m_135370_(HASADDLE); }

    /**
     * Does nothing while m_20160_() is true or a nest is set. Otherwise the timer counts down even
     * when m_142581_() is non-null, but the flying manager runs only when it is null. Starting
     * from 1200 with no rider or nest, the flight ends after 1200 calls.
     */
    private void updateFlyingStatus() {
        if (!m_20160_()) {
            if (nest == null) {
                if (m_142581_() == null)
                    flyingManager.update();

                if (flyingTimer > 0)
                    flyingTimer--;
            }
        }
    }

    /**
     * A non-null m_142581_() clears EATING and cake first, so the checks below then fall through
     * to the final else branch. EATING is set only when the block is still GRYPHON_CAKE and
     * m_20275_ to it is below 15; in that case the navigation's m_26573_ is also called.
     */
    private void updateCakeStatus() {
        if (m_142581_() != null) {
            f_19804_.m_135381_(EATING, false);
            cake = null;
        }

        if (cake != null) {
            if (f_19853_.m_8055_(cake).m_60734_() != ModBlocks.GRYPHON_CAKE.get()) {
                cake = null;
            } else if (m_20275_(cake.m_123341_(), cake.m_123342_(), cake.m_123343_()) < 15) {
                m_21573_().m_26573_();
                f_19804_.m_135381_(EATING, true);
            } else {
                f_19804_.m_135381_(EATING, false);
            }
        } else {
            f_19804_.m_135381_(EATING, false);
        }
    }

    /**
     * Reads the FLYING flag; every flying check in this class goes through this method.
     */
    public boolean m_142592_() {
        return f_19804_.m_135370_(FLYING);
    }

    public boolean shouldLand() {
        return flyingTimer == 0;
    }

    /**
     * Zeroing the timer makes the next m_8119_ call skip updateFlyingStatus and apply the slow
     * fall.
     */
    public void setLanding() { flyingTimer = 0; }

    /**
     * Casts f_19853_ to ServerLevel, so it may be called only where the level is a ServerLevel.
     */
    public void setTamed() {

        m_5496_(SoundInit.soundMap.get("gryphon_tame_successful"), 1.0f, m_6100_());

        f_19804_.m_135381_(TAMED, true);

        for(int i = 0; i < 25; ++i) {
            // The offset spans ±1 block. A nextFloat of 0.75 gives (0.75 - 0.5) * 2 = 0.5, and y
            // gains between 0 and 1.
            double x = this.m_20185_() + ((double) f_19796_.nextFloat() - 0.5) * 2;
            double y = this.m_20186_() + f_19796_.nextFloat();
            double z = this.m_20189_() + ((double) f_19796_.nextFloat() - 0.5) * 2;
            ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123750_, x, y, z, 1, 0, 0, 0, 0.0);
        }
    }

    public boolean isTamed() {
        return f_19804_.m_135370_(TAMED);
    }

    public boolean isEating() {
        return f_19804_.m_135370_(EATING);
    }

    /**
     * The current navigation's m_26573_ is called before the navigation is replaced. Calling with
     * true while already flying draws a new timer: nextInt(3600) returning 0 gives 1200, and
     * returning 3599 gives 4799.
     */
    public void setFlying(boolean flag) {
        f_19804_.m_135381_(FLYING, flag);
        f_21344_.m_26573_();

        if (flag) {
            f_21344_ = new FlyingPathNavigation(this, f_19853_);
            f_21342_ = new FlightMoveController(this);
            flyingTimer = f_19796_.nextInt(MAX_FLYING_TIME-MIN_FLYING_TIME) + MIN_FLYING_TIME;
            this.m_20242_(true);
        } else {
            f_21342_ = new MoveControl(this);
            f_21344_ = new GroundPathNavigation(this, f_19853_);
            this.m_20242_(false);
        }
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        // Acts only when m_20160_() is false and the gryphon is tamed. A saddled gryphon mounts
        // the player and returns SUCCESS. Otherwise, a held GRYPHON_SADDLE is consumed by one and
        // HASADDLE is set, and the method still returns FAIL, as it does in every other case.
        if (!this.m_20160_() && this.isTamed()) {

            if (this.hasSaddle()) {
                mountTo(player);
                return InteractionResult.SUCCESS;
            }

            if (player.m_21120_(hand).m_41720_() == ModItems.GRYPHON_SADDLE.get() && !f_19853_.f_46443_) {
                player.m_21120_(hand).m_41774_(1);
                f_19804_.m_135381_(HASADDLE, true);
            }
        }

        return InteractionResult.FAIL;
    }

    /**
     * Copies this entity's m_146908_ and m_146909_ values onto the player before m_20329_, which
     * is called only when f_46443_ is false.
     */
    private void mountTo(Player player) {
        player.m_146922_(this.m_146908_());
        player.m_146926_(this.m_146909_());

        if (!f_19853_.f_46443_) { player.m_20329_(this); }
    }

    /**
     * The seat sits m_6048_ (1.55) plus the passenger's m_6049_ above this entity and is shifted
     * back along the facing vector. That vector is scaled by m_146909_ / 50: at 0 the rider sits
     * straight above, and at 25 the shift is half the vector's length.
     */
    @Override
    public void m_7332_(Entity passenger) {
        float del = this.m_146909_() / 50.0F;
        Vec3 vec = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(del);
        double seatY = this.m_20186_() + this.m_6048_() + passenger.m_6049_();

        passenger.m_6034_(this.m_20185_() - vec.f_82479_, seatY, this.m_20189_() - vec.f_82481_);
    }

    /**
     * True only when a first passenger exists, because getControllingPassenger returns either null
     * or a LivingEntity.
     */
    @Override
    public boolean m_5807_() {
        Entity entity = this.getControllingPassenger();
        return entity instanceof LivingEntity;
    }

    /**
     * The sound plays only when the flag is set to true.
     */
    public void setEating(boolean flag) {
        f_19804_.m_135381_(EATING, flag);

        if (flag)
            m_5496_(SoundInit.soundMap.get("gryphon_eat"), 1.0f, m_6100_());
    }

    @Override
    public double m_6048_() {
        return 1.55f;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // Takes the first entry of m_20197_() and casts it to LivingEntity; an empty list gives
        // null.
        return this.m_20197_().isEmpty() ? null : (LivingEntity)this.m_20197_().get(0);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        spawnPos = this.m_142538_();
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * A tamed gryphon always returns false here; an untamed one defers to super.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        if (isTamed())
            return false;

        return super.m_6785_(distanceToClosestPlayer);
    }

    /**
     * With a passenger, vertical velocity is scaled by 0.85 and controlledUpDown is consumed. A
     * negative value on the ground makes the rider call m_6038_ and ends the method. Flying and
     * ground movement follow separate branches. Without a passenger, f_20887_ is set to 0.2 and
     * the travel vector passes to super.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {

        if (!this.m_20197_().isEmpty()) {

            // Dampen vertical motion
            this.m_20256_(this.m_20184_().m_82542_(1D, 0.85D, 1D));

            LivingEntity entity = this.getControllingPassenger();

            double upDown = controlledUpDown;
            controlledUpDown = 0.0f;

            // Descending while on the ground dismounts the rider
            if (!m_142592_() && this.m_20096_() && upDown < 0) {
                entity.m_6038_();
                return;
            }

            // m_6853_ receives true on the ground and false while flying.
            this.m_6853_(!m_142592_());
            if (m_142592_()) {

                this.m_146922_(entity.m_146908_());
                this.f_19859_ = this.m_146908_();
                double moveForward = 0;
                if (entity.f_20902_ > 0) {
                    moveForward = FLYING_SPEED_MOUNT;

                    // The rider's m_146909_ is clamped to ±10 and negated. For example, 30 becomes
                    // 10 and is stored as -10, and -5 is stored as 5.
                    this.m_146926_(-Mth.m_14036_(entity.m_146909_(), -10, 10));
                    this.m_19915_(this.m_146908_(), this.m_146909_());

                    if (entity.m_146909_() < -10) {
                    } else {

                    }

                    if (entity.m_146909_() > 10) {
                    } else {

                    }
                }

                if (!m_142592_() && upDown > 0) {
                    setFlying(true);
                } else if (m_142592_() && upDown < 0 && f_19853_.m_8055_(m_142538_().m_6625_(2)).m_60815_()) {
                    setFlying(false);
                    this.m_6853_(true);
                }

                // Sideways input comes from the rider's f_20900_, vertical input from upDown, and
                // forward input is 0 or FLYING_SPEED_MOUNT.
                super.m_7023_(new Vec3(entity.f_20900_, upDown, moveForward));
            } else {
                this.m_146922_(entity.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_19915_(this.m_146908_(), this.m_146909_());

                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                this.f_20901_ = entity.f_20901_;

                // Sideways input is halved and forward input scaled by 0.4. Because of the line
                // below, a backward input of -1 becomes -0.4 and then -0.0004.
                double strafe = entity.f_20900_ * 0.5F;
                double forward = entity.f_20902_ * 0.4F;
                double vertical = entity.f_20901_;

                this.f_19793_ = 2;
                this.f_19789_ = 0;

                if (forward <= 0.0F)
                    forward *= 0.001F;

                float flyingFriction = 0.4f;

                // m_6113_() times 0.4 is stored in f_20887_ for this ground step.
                this.f_20887_ = this.m_6113_() * flyingFriction;

                // When m_6109_() is true, m_7910_ receives 0.5 and the scaled inputs go to super.
                // Otherwise, a Player rider gets horizontal velocity zeroed.
                if (this.m_6109_()) {
                    this.m_7910_(0.5F);
                    super.m_7023_(new Vec3(strafe, vertical, forward));
                } else if (entity instanceof Player) {
                    this.m_20334_(0, this.m_20184_().f_82480_, 0);
                }

                this.f_20923_ = this.f_20924_;
                double dx = this.m_20185_() - this.f_19854_;
                double dz = this.m_20189_() - this.f_19856_;
                // Horizontal distance moved, times 4, capped at 1, and then eased 40% toward that
                // target. A step of dx = 0.1 gives 0.4, which raises f_20924_ from 0 to 0.16.
                float swing = Mth.m_14116_((float) (dx * dx + dz * dz)) * 4.0F;

                if (swing > 1.0F) {
                    swing = 1.0F;
                }

                this.f_20924_ += (swing - this.f_20924_) * 0.4F;
                this.f_20925_ += this.f_20924_;

                // Pitching up while moving forward takes off
                if (entity.m_146909_() < -25 && entity.f_20902_ > 0) {
                    setFlying(true);
                }
            }
        } else {
            this.f_20887_ = 0.2F;
            super.m_7023_(travelVector);
        }
    }

    /**
     * Always reports -5.
     */
    @Override
    public float getPanoramicDistance() { return -5; }

    /**
     * True once cakeTimer has counted down to 0, which includes a new entity that has never been
     * reset.
     */
    public boolean canCake() {
        return cakeTimer == 0;
    }

    public void resetCake() {
        cakeTimer = CAKE_TIME;
    }

    @Override
    protected SoundEvent m_7515_() { return SoundInit.soundMap.get("gryphon_idle"); }

    @Override
    public SoundEvent m_5592_() { return SoundInit.soundMap.get("gryphon_death");}

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) { return SoundInit.soundMap.get("gryphon_hurt");}

    @Override
    protected float m_6121_() {
        return 5.0f;
    }

    /**
     * Plays gryphon_step at volume 1 for any block, ignoring pos and blockIn.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        m_5496_(SoundInit.soundMap.get("gryphon_step"), 1.0f, m_6100_());
    }

    /**
     * Returns the same entity as getControllingPassenger.
     */
    @Nullable
    @Override
    public Entity m_6688_() {
        return getControllingPassenger();
    }
}
