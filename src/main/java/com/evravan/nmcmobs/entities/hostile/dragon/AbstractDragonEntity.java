/*
 * Defines the shared base for flying, tameable hostile dragons. Its state is kept in six synced
 * boolean flags (flying, eating, tamed, saddle, dive, calamity), several tick timers and a few
 * remembered block positions. Each m_8119_ call runs updateServer or updateClient. On the server
 * it decides take-off and landing, counts the timers down, keeps the cake and nest logic in step
 * and breaks nearby leaves. setFlying is the single switch that swaps navigator and move
 * controller between ground and air modes. Taming happens through m_7111_ while the dragon eats
 * cake, and a saddled, tamed dragon is steered by its rider through m_7023_ and setVerticalMotion.
 */
package com.evravan.nmcmobs.entities.hostile.dragon;

import com.evravan.nmcmobs.api.IDayHostile;
import com.evravan.nmcmobs.api.IFriendlyEntity;
import com.evravan.nmcmobs.blocks.DragonCakeBlock;
import com.evravan.nmcmobs.entities.IHavePanoramic;
import com.evravan.nmcmobs.entities.ISpecialDeath;
import com.evravan.nmcmobs.entities.controller.FlightMoveController;
import com.evravan.nmcmobs.entities.controller.pathfinder.GroundPathNavigatorLeavesBlock;
import com.evravan.nmcmobs.entities.goals.dragon.DragonCakeGoal;
import com.evravan.nmcmobs.entities.goals.dragon.DragonLandGoal;
import com.evravan.nmcmobs.entities.goals.dragon.DragonNearestAttackableTargetGoal;
import com.evravan.nmcmobs.entities.goals.dragon.DragonRandomWalkingGoal;
import com.evravan.nmcmobs.entities.goals.dragon.DragonStartFlyingGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Subclasses must supply the calamity cooldown, the busy check, the take-off chance, the
 * fly-on-hit choice and the death beam colour; everything else is shared here.
 */
public abstract class AbstractDragonEntity extends NCMonsterEntity implements FlyingAnimal, IDayHostile,
        IHavePanoramic, C2SFlyControllingPacket.IFlyControllable, ISpecialDeath, IFriendlyEntity {

    /**
     * Registered with SynchedEntityData against this class; all six flags start false in m_8097_
     * and are read and written through f_19804_.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData
            .m_135353_(AbstractDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EATING = SynchedEntityData
            .m_135353_(AbstractDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TAMED = SynchedEntityData
            .m_135353_(AbstractDragonEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Has no setter: m_7111_ sets it directly when a saddle is used, and it is saved under
     * "saddle".
     */
    private static final EntityDataAccessor<Boolean> SADDLE = SynchedEntityData
            .m_135353_(AbstractDragonEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Unlike FLYING, TAMED and SADDLE, this flag is not written by m_7380_.
     */
    private static final EntityDataAccessor<Boolean> DIVE = SynchedEntityData
            .m_135353_(AbstractDragonEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Only the flag is synced; the matching calamityTimer is what gets saved, under "calamity".
     */
    private static final EntityDataAccessor<Boolean> CALAMITY = SynchedEntityData
            .m_135353_(AbstractDragonEntity.class, EntityDataSerializers.f_135035_);

    public static final int DRAGON_BITE_KEY = 7;
    public static final int DRAGON_TAIL_KEY = 10;
    /**
     * m_7111_ compares nextFloat() against this with <=, so roughly 80% of stick attempts tame the
     * dragon.
     */
    private static final float TAMED_CHANCE = 0.8F;

    public static double FLYING_SPEED = 4.0D;
    public static double MOVEMENT_SPEED = 0.25D;
    /**
     * Used whole as the forward input when a rider presses forward during flight; it is not scaled
     * by the rider's input size.
     */
    public double FLYING_SPEED_MOUNT = 10.0D;

    // Min max time spent flying
    protected int MIN_FLYING_TIME = 20 * 60 * 2;
    /**
     * resetFlyTimer draws nextInt(6000 - 2400) + 2400, a value from 2400 to 5999. A subclass
     * changing these must keep MAX above MIN, because nextInt throws on a bound of zero or less.
     */
    protected int MAX_FLYING_TIME = 20 * 60 * 5;

    /**
     * 1200 updates; resetCake sets it and updateServer takes one off per call until canCake is
     * true again.
     */
    public static final int CAKE_TIME = 20 * 60;
    public int FLYING_RADIUS = 25;
    public int MIN_FLYING_DIST = 10;
    /**
     * Returned by getDeathTime; m_6153_ removes the entity once its counter reaches this value.
     */
    public int DEATH_TIME = 140;

    protected int calamityTimer = 0;
    /**
     * Drains in updateFlyingStatus; shouldLand only reports true when it is exactly 0.
     */
    protected int flyingTimer = 0;
    protected int cakeTimer = 0;

    /**
     * Should be set with setTamedHealth before setTamed(true), since that call copies this value
     * into the Attributes.f_22276_ attribute.
     */
    protected int tamedHealth = 0;

    /**
     * Set 10 blocks above the first position in m_6518_ and saved; currentFlightTarget and dive
     * are not saved.
     */
    public BlockPos spawnPos;
    /**
     * Overwritten on every server update with the point 20 blocks above the nest whenever a nest
     * is known.
     */
    public BlockPos currentFlightTarget;
    /**
     * Cleared by updateServer as soon as the block at this position is no longer the dragon cake.
     */
    public BlockPos cake;
    public BlockPos nest;
    public BlockPos dive;

    /**
     * Updated only while m_20160_() is false and no nest is set; see updateFlyingStatus.
     */
    protected DragonFlyManager flyingManager;
    protected DragonTamedManager tamedManager;
    protected DragonParticlesManager particlesManager;

    /**
     * Written by setVerticalMotion and consumed by m_7023_, which resets it to 0, so each value
     * drives only one travel step; positive asks for take-off and negative for landing.
     */
    public float controlledUpDown = 0;
    /**
     * When false, updateServer still resets f_19789_ and calls m_21219_, but skips all flight,
     * cake, nest, calamity, tamed and leaf logic.
     */
    public boolean shouldFollowDragonLogic = true;

    /**
     * Starts in ground mode. These are the same navigator and move-control types setFlying(false)
     * installs, so the initial state matches FLYING being false.
     */
    protected AbstractDragonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);

        this.f_21344_ = new GroundPathNavigatorLeavesBlock(this, worldIn);
        this.f_21342_ = new MoveControl(this);

        this.flyingManager = new DragonFlyManager(this, -10, 10, 2);
        this.tamedManager = new DragonTamedManager(this);
        this.particlesManager = new DragonParticlesManager(this);
    }

    /**
     * getChanceToFly() is read once here and passed by value, so later changes to it do not reach
     * DragonStartFlyingGoal. The cast requires DRAGON_CAKE to be registered as a DragonCakeBlock.
     */
    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new DragonNearestAttackableTargetGoal(this, Player.class, true));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new DragonRandomWalkingGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new DragonLandGoal(this));
        this.f_21345_.m_25352_(3, new DragonStartFlyingGoal(this, this.getChanceToFly()));
        this.f_21345_.m_25352_(1,
                new DragonCakeGoal(this, 20, 20, ((DragonCakeBlock) ModBlocks.DRAGON_CAKE.get()).m_49966_()));
    }

    @Override
    protected void m_8097_() {
        // super first so the parent's data entries exist before these six defaults are added.
        super.m_8097_();

        this.f_19804_.m_135372_(FLYING, false);
        this.f_19804_.m_135372_(TAMED, false);
        this.f_19804_.m_135372_(EATING, false);
        this.f_19804_.m_135372_(SADDLE, false);
        this.f_19804_.m_135372_(DIVE, false);
        this.f_19804_.m_135372_(CALAMITY, false);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        // The flyingtimer read here survives only if isFlying is false: setFlying(true) below
        // draws a fresh random timer and overwrites it.
        this.flyingTimer = compound.m_128451_("flyingtimer");
        this.cakeTimer = compound.m_128451_("caketimer");
        this.calamityTimer = compound.m_128451_("calamity");

        this.setFlying(compound.m_128471_("isFlying"));
        // Passing false keeps current health untouched while the max attribute is restored from
        // tamedHealth; a true flag also spawns particles and needs a ServerLevel.
        this.setTamed(compound.m_128471_("tamed"), false);
        this.f_19804_.m_135381_(SADDLE, compound.m_128471_("saddle"));

        // Positions are restored only when m_128425_ finds the key; otherwise the field keeps its
        // current value, which is null on a new entity.
        if (compound.m_128425_("spawnPos", 4)) {
            this.spawnPos = BlockPos.m_122022_(compound.m_128454_("spawnPos"));
        }

        if (compound.m_128425_("cake", 4)) {
            this.cake = BlockPos.m_122022_(compound.m_128454_("cake"));
        }

        if (compound.m_128425_("nest", 4)) {
            this.nest = BlockPos.m_122022_(compound.m_128454_("nest"));
        }

        this.controlledUpDown = compound.m_128457_("controllerupdown");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Mirrors m_7378_ key for key; null positions are left out so the presence checks there
        // skip them.
        super.m_7380_(compound);

        compound.m_128405_("flyingtimer", this.flyingTimer);
        compound.m_128405_("caketimer", this.cakeTimer);
        compound.m_128405_("calamity", this.calamityTimer);

        compound.m_128379_("isFlying", this.m_142592_());
        compound.m_128379_("tamed", this.isTamed());
        compound.m_128379_("saddle", this.f_19804_.m_135370_(SADDLE));

        if (this.spawnPos != null) {
            compound.m_128356_("spawnPos", this.spawnPos.m_121878_());
        }

        if (this.cake != null) {
            compound.m_128356_("cake", this.cake.m_121878_());
        }

        if (this.nest != null) {
            compound.m_128356_("nest", this.nest.m_121878_());
        }

        compound.m_128350_("controllerupdown", this.controlledUpDown);
    }

    @Override
    public void m_8119_() {
        // Any target is dropped while a cake is known, so a dragon heading for or eating cake does
        // not also chase.
        if (this.m_5448_() != null && this.cake != null)
            this.m_6710_(null);
        super.m_8119_();

        // Work happens only while m_6084_() holds; leaf clearing runs here and again inside
        // updateServer's own loop.
        if (this.m_6084_()) {
            if (!this.f_19853_.m_5776_()) {
                NMCUtility.removeLeavesBlockAroundEntity(this);
                this.updateServer();
            } else {
                this.updateClient();
            }
        }
    }

    /*
     * IFriendlyEntity
     */

    @Override
    public boolean isCurrentStateFriendly() {
        // Friendly exactly when tamed; no other state is consulted.
        return this.isEntityTamed();
    }

    /*
     * IFlyControllable
     */

    @Override
    public boolean isEntityFlying() {
        return this.m_142592_();
    }

    @Override
    public boolean isEntityTamed() {
        return this.isTamed();
    }

    @Override
    public boolean isEntitySaddled() {
        return this.f_19804_.m_135370_(SADDLE);
    }

    @Override
    public void setEntityFlying(boolean flying) {
        this.setFlying(flying);
    }

    /**
     * Only stored; the value takes effect on the next m_7023_ call, which also clears it.
     */
    @Override
    public void setVerticalMotion(float motion) {
        this.controlledUpDown = motion;
    }

    /*
     * Update server side
     */
    protected void updateServer() {
        this.f_19789_ = 0;
        this.m_21219_();

        if (this.shouldFollowDragonLogic) {
            // An airborne dragon that is not flying switches to flight once the f_82480_ component
            // of m_20184_() drops below -1.0.
            if (!this.m_142592_() && !this.m_20096_() && this.m_20184_().f_82480_ < -1.0D) {
                this.setFlying(true);
            }

            // While this holds, a dragon that is not already flying takes off. The navigator and
            // flyingTimer are only set up when flight starts.
            if (this.f_19853_.m_46461_() && !this.m_142592_()) {
                this.setFlying(true);
            }

            // Runs before the nest check below, so a nest-bound dragon's timer is clamped but not
            // drained.
            this.updateFlyingStatus();

            if (this.cakeTimer > 0) {
                cakeTimer--;
            }

            if (this.cake != null && this.f_19853_.m_8055_(this.cake).m_60734_() != ModBlocks.DRAGON_CAKE.get()) {
                this.cake = null;
            }

            // A nest overrides free flight. The check compares m_20275_ against m_20206_()
            // squared; for a value of 4, landing triggers once the result is under 16.
            if (nest != null) {
                currentFlightTarget = nest.m_6630_(20);
                if (m_142592_() && m_20275_(nest.m_123341_(), nest.m_123342_(),
                        nest.m_123343_()) < this.m_20206_() * this.m_20206_()) {
                    setFlying(false);
                }
            }

            // While eating, the dragon keeps turning toward the cake and has its first and third
            // motion components zeroed. Eating ends by itself once the cake is forgotten.
            if (this.f_19804_.m_135370_(EATING)) {
                if (this.cake != null) {
                    EntityHelper.faceBlock(this, cake, 30.0f, 30.0f);
                } else {
                    this.setEating(false);
                }

                this.m_20334_(0, this.m_20184_().f_82480_, 0);
            }

            this.updateCalamity();

            tamedManager.update();

            // Clears a box around the entity. For m_20205_() = 3.5, i and j each run from -3 to 3
            // (7 values); for m_20206_() = 4, k runs 0 to 4. Leaves and Blocks.f_50685_ are broken
            // with false as the second argument.
            for (int i = (int) -this.m_20205_(); i < this.m_20205_(); i++) {
                for (int j = (int) -this.m_20205_(); j < this.m_20205_(); j++) {
                    for (int k = 0; k < this.m_20206_() + 1F; k++) {
                        BlockPos p = this.m_142538_().m_142082_(i, k, j);
                        Block block = f_19853_.m_8055_(p).m_60734_();

                        if (block instanceof LeavesBlock || block == Blocks.f_50685_) {
                            f_19853_.m_46961_(p, false);
                        }
                    }
                }
            }
        }
    }

    /*
     * Update client side
     */
    protected void updateClient() {
        particlesManager.update();
    }

    /**
     * Update the Dragon logic for flying status
     */
    private void updateFlyingStatus() {
        // Without a target the timer drains four per update; a 2400 timer then lasts 600 updates,
        // against 2400 updates while a target is held.
        if (!this.m_20160_() && this.nest == null) {
            flyingManager.update();
            if (this.flyingTimer > 0) {
                this.flyingTimer -= this.m_5448_() == null ? 4 : 1;
            }
        }
        // Needed because draining by 4 can overshoot, for example 2 becomes -2, and shouldLand
        // tests for exactly 0.
        if (this.flyingTimer < 0) {
            this.flyingTimer = 0;
        }
    }

    /*
     * Decrease the calamity timer if needed
     */
    protected void updateCalamity() {
        if (this.calamityTimer > 0) {
            // Drains three times as fast below a quarter of m_21233_(); with 20 and a current 4, 4
            // < 5 picks the fast rate.
            this.calamityTimer = this.m_21223_() < this.m_21233_() * 0.25 ? this.calamityTimer - 3 : this.calamityTimer - 1;
        }
        // Same overshoot clamp as the flying timer; canCalamity becomes true at 0.
        if (this.calamityTimer < 0) {
            this.calamityTimer = 0;
        }
    }

    public void resetCalamityTimer() {
        int time = getCalamityMinTime();
        // Whole minutes in ticks: with a minimum of 5, the result is 6000, 7200 or 8400.
        this.calamityTimer = (time + f_19796_.nextInt(3)) * 20 * 60;
    }

    /**
     * Check if the dragon is running in some direction
     */
    public boolean isRunning(float limbSwingAmount) {
        // Symmetric threshold: a limbSwingAmount of 0.7 or -0.7 counts as running, 0.6 does not.
        return limbSwingAmount < -0.65f || limbSwingAmount > 0.65f;
    }

    /**
     * Get the minimum time to wait before calamity mode can happen again
     */
    protected abstract int getCalamityMinTime();

    /**
     * Check if the dragon is doing stuff
     */
    public abstract boolean isDoingStuff();

    protected abstract int getChanceToFly();

    /**
     * Read by m_6469_ on every damage attempt to decide whether to take off.
     */
    protected abstract boolean flyOnHit();

    public void setTamedHealth(int tamedHealth) {
        this.tamedHealth = tamedHealth;
    }

    /**
     * Change the dragon status between tamed and wild
     *
     * @param updateCurrentHealth also set the current health to the tamed health
     */
    public void setTamed(boolean flag, boolean updateCurrentHealth) {
        // Only the true branch spawns particles and changes health; false just clears the flag and
        // leaves the attribute at its tamed value. The cast requires f_19853_ to be a ServerLevel.
        if (flag) {
            for (int i = 0; i < 25; i++) {
                double x = this.m_20185_() + ((this.f_19796_.nextFloat() - 0.5) * this.m_20205_());
                // Max with 0.4 keeps each particle between 0.4 and 1.0 above m_20186_(), while x
                // and z spread within half the width.
                double y = this.m_20186_() + (Math.max(this.f_19796_.nextFloat(), 0.4));
                double z = this.m_20189_() + ((this.f_19796_.nextFloat() - 0.5) * this.m_20205_());
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123750_, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            this.m_21051_(Attributes.f_22276_).m_22100_(this.tamedHealth);
            if (updateCurrentHealth) {
                this.m_21153_(this.tamedHealth);
            }
        }
        this.f_19804_.m_135381_(TAMED, flag);
    }

    /**
     * Check if the dragon is in tamed mode
     */
    public boolean isTamed() {
        return this.f_19804_.m_135370_(TAMED);
    }

    /**
     * Check if the dragon is flying
     */
    public boolean m_142592_() {
        return this.f_19804_.m_135370_(FLYING);
    }

    /**
     * Check if the dragon is eating cake
     */
    public boolean isEating() {
        return this.f_19804_.m_135370_(EATING);
    }

    public void setDive(boolean flag) {
        this.f_19804_.m_135381_(DIVE, flag);
    }

    public boolean isDiving() {
        return this.f_19804_.m_135370_(DIVE);
    }

    public boolean shouldLand() {
        // Both conditions must hold: the flight timer has run out exactly and the subclass reports
        // nothing in progress.
        return this.flyingTimer == 0 && !this.isDoingStuff();
    }

    /**
     * Check if the dragon is in calamity mode
     */
    public boolean isCalamity() {
        return this.f_19804_.m_135370_(CALAMITY);
    }

    public void setCalamity(boolean flag) {
        this.f_19804_.m_135381_(CALAMITY, flag);
    }

    public void setEating(boolean flag) {
        this.f_19804_.m_135381_(EATING, flag);
    }

    public void setLanding() {
        this.flyingTimer = 0;
    }

    protected int resetFlyTimer() {
        return this.f_19796_.nextInt((MAX_FLYING_TIME - MIN_FLYING_TIME)) + MIN_FLYING_TIME;
    }

    /**
     * Every call stops the current navigator and builds a fresh navigator and move controller,
     * even if the flag is unchanged. A true call also draws a new flyingTimer, which restarts the
     * flight countdown.
     */
    public void setFlying(boolean flag) {
        this.f_19804_.m_135381_(FLYING, flag);
        this.f_21344_.m_26573_();
        if (flag) {
            this.f_21344_ = new FlyingPathNavigation(this, this.f_19853_);
            this.f_21342_ = new FlightMoveController(this);
            this.flyingTimer = this.resetFlyTimer();
            this.m_20242_(true);
        } else {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigatorLeavesBlock(this, this.f_19853_);
            this.m_20242_(false);
        }
    }

    public boolean canCalamity() {
        // True once updateCalamity has drained the timer to 0; m_6518_ refills it, so a new spawn
        // must wait first.
        return calamityTimer <= 0;
    }

    /*
     * Positionning on dragon back
     */
    public void m_7332_(Entity passenger) {
        // The offset from m_82498_ is scaled by m_146909_()/20, so a value of 0 places the rider
        // straight above the centre and 10 halves the vector. The rider height adds m_6048_ (0.9 ×
        // m_20206_) and the passenger's own m_6049_.
        float del = this.m_146909_() / 20.0F;
        Vec3 vec = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(del);
        double riderY = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() - vec.f_82479_, riderY, this.m_20189_() - vec.f_82481_);
    }

    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        // Taming is only possible on the server, while the dragon is wild, eating and on the
        // ground.
        if (!this.isTamed() && this.isEating() && !this.f_19853_.m_5776_() && !this.m_142592_()) {
            Item item = player.m_21205_().m_41720_();
            // Only the main-hand item counts for taming, yet a failure shrinks the stack in the
            // hand that was used, whatever it holds.
            if ((item == ModBlocks.DRAGON_STICK.get().m_5456_()) && this.f_19796_.nextFloat() <= TAMED_CHANCE) {
                this.setTamed(true, true);
                this.setEating(false);
            } else {
                player.m_6352_(
                        new TextComponent("You failed human ! Your fate is already decided... death !"),
                        player.m_142081_());
                this.m_6710_(player);
                player.m_21120_(hand).m_41774_(1);
                this.setFlying(true);
                this.resetCake();
            }

            // Success or failure, the cake block is destroyed.
            this.f_19853_.m_46961_(this.cake, false);

            return InteractionResult.CONSUME;
        } else if (!this.m_20160_() && this.isTamed() && !this.f_19853_.m_5776_()) {
            if (this.f_19804_.m_135370_(SADDLE)) {
                this.mountTo(player);

                return InteractionResult.SUCCESS;
            } else if (player.m_21120_(hand).m_41720_() == ModItems.DRAGON_SADDLE.get()) {
                player.m_21120_(hand).m_41774_(1);
                this.f_19804_.m_135381_(SADDLE, true);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.FAIL;
    }

    private void mountTo(Player player) {
        // The dragon's rotations are copied first so the player faces the same way when seated.
        player.m_146922_(this.m_146908_());
        player.m_146926_(this.m_146909_());

        if (!this.f_19853_.f_46443_) {
            player.m_20329_(this);
        }
    }

    public boolean m_5807_() {
        Entity entity = this.getControllingPassenger();
        return entity instanceof LivingEntity;
    }

    public double m_6048_() {
        return this.m_20206_() * 0.9D;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // The first passenger is treated as the controller and cast to LivingEntity.
        return this.m_20197_().isEmpty() ? null : (LivingEntity) this.m_20197_().get(0);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Raised to 2.0 for ridden movement and set back to 1.0 in the unridden branch.
        this.f_19793_ = 2.0F;

        if (!this.m_20197_().isEmpty()) {
            // Damps the f_82480_ motion component by 0.85 on each ridden step.
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.85000002384185791D, 1.0D));
            LivingEntity entity = this.getControllingPassenger();
            double upDown = this.controlledUpDown;
            controlledUpDown = 0;

            // On the ground, downward input makes the rider call m_6038_ and skips all movement
            // for this step.
            if (!this.m_142592_() && this.m_20096_() && upDown < 0) {
                entity.m_6038_();
                return;
            }

            if (!this.m_142592_() && upDown > 0) {
                this.setFlying(true);
            }

            this.m_6853_(!this.m_142592_());

            if (this.m_142592_()) {
                this.m_146922_(entity.m_146908_());
                this.f_19859_ = m_146908_();

                double moveForward = 0;

                if (entity.f_20902_ > 0) {
                    moveForward = FLYING_SPEED_MOUNT;
                    // The dragon's m_146909_ mirrors the rider's with the sign flipped, clamped to
                    // [-10, 10].
                    this.m_146926_(-Mth.m_14036_(entity.m_146909_(), -10f, 10f));
                    this.m_19915_(m_146908_(), m_146909_());

                    if (entity.m_146909_() < -10f) {
                    } else if (entity.m_146909_() > 10f) {

                    }
                }

                if (!this.m_142592_() && upDown > 0) {
                    this.setFlying(true);
                } else if (this.m_142592_() && upDown < 0
                        && this.f_19853_.m_8055_(this.m_142538_().m_6625_(2)).m_60815_()) {
                    this.setFlying(false);
                    this.m_6853_(true);
                }

                // The rider's f_20900_ becomes strafe, upDown the vertical input and moveForward
                // the forward input.
                super.m_7023_(new Vec3(entity.f_20900_, upDown, moveForward));
            } else {
                this.m_146922_(entity.m_146908_());
                this.f_19859_ = m_146908_();
                this.m_19915_(m_146908_(), m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                this.f_20901_ = entity.f_20901_;

                double strafe = entity.f_20900_ * 0.5F;
                double forward = entity.f_20902_ * 0.4F;
                double vertical = entity.f_20901_;

                this.f_19789_ = 0.0F;

                // Backward input is nearly cancelled: a rider value of -1 gives -0.4 and then
                // -0.0004.
                if (forward <= 0.0D) {
                    forward *= 0.0010000000474974513D;
                }

                this.f_20887_ = this.m_6113_() * 0.4f;

                // If m_6109_() holds, movement is applied at speed 0.5; otherwise a Player rider
                // only keeps the f_82480_ motion component.
                if (this.m_6109_()) {
                    this.m_7910_(0.5f);
                    super.m_7023_(new Vec3(strafe, vertical, forward));
                } else if (entity instanceof Player) {
                    this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
                }

                this.f_20923_ = this.f_20924_;
                double dx = this.m_20185_() - this.f_19854_;
                double dz = this.m_20189_() - this.f_19856_;
                // Horizontal distance moved since the last position, times 4 and capped at 1.
                // Moving 0.1 gives 0.4, and from 0 the eased value becomes 0.16.
                float swing = Mth.m_14116_((float) (dx * dx + dz * dz)) * 4.0F;

                if (swing > 1.0F) {
                    swing = 1.0F;
                }

                this.f_20924_ += (swing - this.f_20924_) * 0.4F;
                this.f_20925_ += this.f_20924_;

                // On the ground, pitching the rider's m_146909_ below -25 while pressing forward
                // takes off.
                if (entity.m_146909_() < -25f && entity.f_20902_ > 0) {
                    this.setFlying(true);
                }
            }
        } else {
            // Without passengers the normal values return and travel is delegated unchanged.
            this.f_19793_ = 1.0F;
            this.f_20887_ = 0.2f;
            super.m_7023_(travelVector);
        }
    }

    public abstract Color getDeathBeamColor();

    /**
     * Default is no offset from the entity.
     */
    public Vec3 getBeamOffset() {
        return new Vec3(0, 0, 0);
    }

    @Override
    public float getPanoramicDistance() {
        return -10f;
    }

    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("dragon_death");
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("dragon_hurt");
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        if (!blockIn.m_60767_().m_76332_()) {
            BlockState blockstate = this.f_19853_.m_8055_(pos.m_7494_());
            // Uses the block above's sound type when it is Blocks.f_50125_, otherwise the stepped
            // block's; only its m_56774_ value is used, as pitch.
            SoundType soundtype = blockstate.m_60713_(Blocks.f_50125_) ? blockstate.getSoundType(f_19853_, pos, this) : blockIn.getSoundType(f_19853_, pos, this);
            this.m_5496_(SoundInit.soundMap.get("dragon_step"), 1.0F, soundtype.m_56774_());
        }
    }

    protected void m_6153_() {
        // One call per death tick: each call forces flight (rebuilding controllers) and sets the
        // motion to (0, 0.2, 0), so the body rises until removal.
        ++this.f_20919_;

        this.setFlying(true);
        this.m_20334_(0.0D, 0.2D, 0.0D);

        if (this.f_20919_ >= this.getDeathTime()) {
            // With the default 140, removal and the 20 particles happen on the 140th call;
            // particle speeds are Gaussian scaled by 0.02.
            this.m_142687_(Entity.RemovalReason.KILLED);
            for (int i = 0; i < 20; ++i) {
                double speedX = this.f_19796_.nextGaussian() * 0.02D;
                double speedY = this.f_19796_.nextGaussian() * 0.02D;
                double speedZ = this.f_19796_.nextGaussian() * 0.02D;
                this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(),
                        this.m_20262_(1.0D), speedX, speedY, speedZ);
            }
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Spawn position is kept 10 blocks above the initial position
        this.spawnPos = this.m_142538_().m_6630_(10);
        // Starts the calamity cooldown, so canCalamity stays false for a new spawn until the timer
        // drains.
        this.resetCalamityTimer();
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Runs before super decides whether the damage applies, so even a blocked hit makes the
        // dragon leave its cake.
        if (this.flyOnHit())
            this.setFlying(true);
        this.setEating(false);
        if (this.cake != null) {
            // Only the block is destroyed; the cake field is cleared on the next server update,
            // once that position no longer holds the dragon cake.
            this.f_19853_.m_46961_(this.cake, false);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6043_() {
        // Does not call super; removal happens only on PEACEFUL difficulty when m_8028_() holds.
        if (this.f_19853_.m_46791_() == Difficulty.PEACEFUL && this.m_8028_())
            this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    @Override
    public boolean m_6783_(double distance) {
        // 512 blocks
        return distance < 262144.0D;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Calamity mode makes the dragon immune to every source; otherwise the three listed
        // sources are always blocked and the rest are left to super.
        if (this.isCalamity())
            return true;

        return source != DamageSource.f_19306_ && source != DamageSource.f_19305_
                && source != DamageSource.f_19307_ ? super.m_6673_(source) : true;
    }

    public boolean m_5825_() {
        return true;
    }

    public boolean m_5801_() {
        return false;
    }

    public boolean canCake() {
        return this.cakeTimer <= 0;
    }

    public void resetCake() {
        // Restarts the 1200-update cooldown during which canCake is false.
        this.cakeTimer = CAKE_TIME;
    }

    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("dragon_growl");
    }

    protected float m_20098_() {
        return 1.5F;
    }

    @Override
    public int getDeathTime() {
        return this.DEATH_TIME;
    }

    @Nullable
    @Override
    public Entity m_6688_() {
        // Delegates so both controller lookups always return the same first passenger.
        return getControllingPassenger();
    }
}
