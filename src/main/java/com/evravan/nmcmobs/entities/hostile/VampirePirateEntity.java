/*
 * Defines a hostile GeckoLib-animated mob that halves direct player damage, answers indirect
 * damage by teleporting, and switches to a swimming mode only when it and its target are both in
 * water. Four synced values tie the parts together: m_8107_ counts SUCK_TIME and TP_COOLDOWN down
 * on the server, m_20984_ sets the cooldown on each successful teleport, and the animation
 * predicate reads SUCK_TIME and SNEAKING to pick clips. Teleports flow from m_6469_ through
 * teleportRandomly and the m_6021_ override, which posts a Forge EntityTeleportEvent, into
 * m_20984_, which settles the final spot. Of the four synced values, only the texture type is
 * written to and read from saved data.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.vampire.BitePlayerGoal;
import com.evravan.nmcmobs.entities.goals.vampire.StalkPlayerGoal;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class VampirePirateEntity extends Monster implements IAnimatable {
    /**
     * Synced flag read by the animation predicate to choose sneak-walking over walking; changed
     * only through setSneakWalking.
     */
    private static final EntityDataAccessor<Boolean> SNEAKING = SynchedEntityData.m_135353_(VampirePirateEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Skin variant, default 1, randomised to 1, 2 or 3 in m_6518_, and the only synced value kept
     * in saved data.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_TYPE = SynchedEntityData.m_135353_(VampirePirateEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left of the blood-sucking clip; startSuckAnim sets it to 14 and m_8107_ lowers it by
     * one per call on the server until 0.
     */
    private static final EntityDataAccessor<Integer> SUCK_TIME = SynchedEntityData.m_135353_(VampirePirateEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left before another teleport is allowed; any value above 0 blocks m_20984_,
     * justTeleported sets 80 and m_8107_ counts it down.
     */
    private static final EntityDataAccessor<Integer> TP_COOLDOWN = SynchedEntityData.m_135353_(VampirePirateEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Both navigators are built once in the constructor; m_5844_ assigns one of them to f_21344_
     * depending on the water-chase test.
     */
    protected final WaterBoundPathNavigation waterNavigator;
    protected final GroundPathNavigation groundNavigator;

    /**
     * Swaps in MoveHelperController as f_21342_ so its swimming logic drives movement, and passes
     * 0.0F for BlockPathTypes.WATER to m_21441_.
     */
    public VampirePirateEntity(EntityType<? extends VampirePirateEntity> type, Level worldIn) {
        super(type, worldIn);

        this.f_21342_ = new MoveHelperController(this);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.waterNavigator = new WaterBoundPathNavigation(this, worldIn);
        this.groundNavigator = new GroundPathNavigation(this, worldIn);
    }

    /**
     * Registers goals with priority numbers; a lower number takes precedence, so BitePlayerGoal at
     * 2 ranks above StalkPlayerGoal at 4, and HurtByTargetGoal at 1 leads target selection.
     */
    @Override
    protected void m_8099_() {
        // ----------------------------------------------- Movement Goals ------------------------------------------------------------------
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));


        //-------------------------------------------------- Target Finding Goals -------------------------------------------------
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Villager.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, IronGolem.class, true));

        // ---------------------------------------------- Combat Goals ---------------------------------------------------------------------

        this.f_21345_.m_25352_(4, new StalkPlayerGoal(this));
        this.f_21345_.m_25352_(2, new BitePlayerGoal(this));
    }

    protected int m_6552_(Player player) {
        return 430;
    }

    @Override
    public boolean m_5825_() {
        return false;
    }

    /**
     * Splits damage into two paths after the m_6673_ check: ordinary sources reach super, while
     * IndirectEntityDamageSource or m_19360_ sources never reach super and instead trigger a
     * teleport attempt whose success becomes the return value.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        this.m_142581_();
        if (m_6673_(source)) {
            return false;
        } else {
            if (!(source instanceof IndirectEntityDamageSource) && !source.m_19360_()) {
                if (source.m_7639_() instanceof Player) {
                    // Player hits are halved and the attacker becomes the target, so a 10 point
                    // hit lands as 5.
                    amount = amount / 2;
                    this.m_6710_(((LivingEntity) source.m_7639_()));

                }
                return super.m_6469_(source, amount);
            } else {
                Entity directEntity = source.m_7639_();

                if (directEntity instanceof LivingEntity) {
                    LivingEntity livingSource = (LivingEntity) directEntity;
                    amount = amount / 2;

                }
                // Any success sets TP_COOLDOWN, so the loop returns on the first teleport that
                // lands; if the cooldown is active or all 64 picks fail, the call reports false.
                if (!this.cannotTeleportDueToCooldown()) { //teleport away trying 64 different times.
                    for (int i = 0; i < 64; i++) {
                        if (this.teleportRandomly()) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * Teleport this entity to a random nearby position
     */
    @SuppressWarnings("unused")
    public boolean teleportRandomly() {
        // Only runs when m_5776_ is false and m_6084_ holds; otherwise it reports false without
        // trying.
        if (!this.f_19853_.m_5776_() && this.m_6084_()) {
            // Picks a point up to 40 blocks away on each horizontal axis and from 32 below to 31
            // above; nextDouble 0.75 gives an x offset of (0.75 - 0.5) * 80 = 20, and nextInt 0
            // gives y - 32.
            double newX = this.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 80.0D;
            double newY = this.m_20186_() + (double) (this.f_19796_.nextInt(64) - 32);
            double newZ = this.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 80.0D;

            boolean onCooldown = this.cannotTeleportDueToCooldown();
            m_6021_(newX, newY, newZ);
            // m_6021_ returns nothing, so success is read from the cooldown: a landed teleport
            // sets it through justTeleported, and only an off-to-on change counts. A call made
            // while already on cooldown always yields false.
            return !onCooldown && this.cannotTeleportDueToCooldown();
        }
        return false;
    }

    /**
     * Probes straight down from the requested point and goes ahead only if it meets a block whose
     * material passes m_76334_; the probed block is not the destination, since the event carries
     * the original coordinates and m_20984_ does its own descent.
     */
    @Override
    public void m_6021_(double newX, double newY, double newZ) {
        // Search downward for a block that blocks motion
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(newX, newY, newZ);
        // The loop also stops at y 0, so if no such block lies below, the block at y 0 decides
        // solid, and an empty column means no teleport.
        while (mutablePos.m_123342_() > 0 && !this.f_19853_.m_8055_(mutablePos).m_60767_().m_76334_()) {
            mutablePos.m_122173_(Direction.DOWN);
        }
        BlockState state = this.f_19853_.m_8055_(mutablePos);
        boolean solid = state.m_60767_().m_76334_();

        if (solid) {
            EntityTeleportEvent event = new EntityTeleportEvent(this, newX, newY, newZ);

            // A cancelled event ends the teleport silently; otherwise listeners may have changed
            // the target, which is why the event's coordinates are used.
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);

            // When the move landed and m_20067_ is false, the sound plays twice: once through the
            // level at f_19854_, f_19855_, f_19856_ and once from the entity with a random pitch.
            if (teleported && !this.m_20067_()) {
                this.f_19853_.m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                this.m_5496_(SoundEvents.f_11852_, 1.0F, NMCUtility.getRandomPitch());
            }
        }
    }

    /**
     * Performs the actual move and returns whether it stuck; every exit other than success puts
     * the entity back at the saved position. It calls super.m_6021_ rather than the override so
     * the Forge event and ground probe are not re-entered.
     */
    @Override
    public boolean m_20984_(double x, double y, double z, boolean particleEffects) {
        // Cancel if on cooldown
        if (this.cannotTeleportDueToCooldown()) {
            return false;
        }

        // Store old position for later
        double oldX = this.m_20185_();
        double oldY = this.m_20186_();
        double oldZ = this.m_20189_();

        boolean success = false;
        BlockPos targetPos = new BlockPos(x, y, z);

        // Only accept a valid target position if we can land on a solid block
        Level world = this.f_19853_;

        boolean chunkLoaded = world.m_46805_(targetPos);
        if (chunkLoaded) {
            boolean foundGround = false;

            // y drops by one in step with targetPos, so its fraction survives: a target at y 70.4
            // above a solid block at 64 walks down to targetPos 65 and y 65.4. Reaching y 0 leaves
            // foundGround false.
            while (!foundGround && targetPos.m_123342_() > 0) {
                BlockPos blockpos = targetPos.m_7495_();
                BlockState state = world.m_8055_(blockpos);

                if (state.m_60767_().m_76334_()) {
                    foundGround = true;
                } else {
                    --y;
                    targetPos = blockpos;
                }
            }

            if (foundGround) {
                // Do teleportation
                super.m_6021_(x, y, z);

                // Check for block collisions at the new position
                if (world.m_45786_(this)) {
                    success = true;
                }
            }
        }

        // If success, cleanup etc
        if (success) {
            if (particleEffects) {
                // Entity event 46 is sent only when particleEffects is true; the m_6021_ override
                // always passes true.
                world.m_7605_(this, (byte) 46);
            }

            // m_26573_ is called on the navigation, then justTeleported starts the 80-tick
            // cooldown that teleportRandomly relies on to detect success.
            this.m_21573_().m_26573_();
            this.justTeleported();

            return true;
        } else {
            // Set position back to the old one
            super.m_6021_(oldX, oldY, oldZ);
            return false;
        }
    }

    /**
     * Server-side countdown for both timers, one step per call and never below 0; a cooldown of 80
     * therefore blocks teleports for 80 calls.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        if (!this.f_19853_.m_5776_()) {
            if (this.getSuckTime() > 0) {
                this.f_19804_.m_135381_(SUCK_TIME, this.getSuckTime() - 1);
            }

            if (this.cannotTeleportDueToCooldown()) {
                this.f_19804_.m_135381_(TP_COOLDOWN, this.f_19804_.m_135370_(TP_COOLDOWN) - 1);
            }
        }
    }

    @Override
    protected void m_8097_() {
        // Texture starts at 1 until m_6518_ or saved data replaces it; the other three start
        // cleared.
        super.m_8097_();
        this.f_19804_.m_135372_(SNEAKING, false);
        this.f_19804_.m_135372_(TEXTURE_TYPE, 1);
        this.f_19804_.m_135372_(SUCK_TIME, 0);
        this.f_19804_.m_135372_(TP_COOLDOWN, 0);
    }

    /**
     * Only the texture type is stored, under texturetype; suck time, cooldown and sneaking return
     * to their defaults after a reload.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("texturetype", this.getTextureType());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(TEXTURE_TYPE, compound.m_128451_("texturetype"));
    }

    public int getTextureType() {
        return this.f_19804_.m_135370_(TEXTURE_TYPE);
    }

    /**
     * Starts from Mob.m_21552_, sets five attribute values and returns the builder unbuilt.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5500.0D)
                .m_22268_(Attributes.f_22279_, .23D)
                .m_22268_(Attributes.f_22277_, 200.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22285_, 8.0D);
    }

    private boolean isSneakWalking() {
        return this.f_19804_.m_135370_(SNEAKING);
    }

    public void setSneakWalking(boolean flag) {
        this.f_19804_.m_135381_(SNEAKING, flag);
    }

    public int getSuckTime() {
        return this.f_19804_.m_135370_(SUCK_TIME);
    }

    /**
     * The 14 set here is what m_8107_ counts down and what keeps the suckblood clip looping in the
     * predicate.
     */
    public void startSuckAnim() {
        this.f_19804_.m_135381_(SUCK_TIME, 14);
    }

    public void justTeleported() {
        this.f_19804_.m_135381_(TP_COOLDOWN, 80);
    }

    public void clearTeleportCooldown() {
        this.f_19804_.m_135381_(TP_COOLDOWN, 0);
    }

    public boolean cannotTeleportDueToCooldown() {
        return this.f_19804_.m_135370_(TP_COOLDOWN) > 0;
    }

    /**
     * Picks one clip in strict order: suckblood while SUCK_TIME is above 0, even when standing
     * still; then nothing if limb swing lies strictly between -0.15 and 0.15 (0.1 stops, 0.2
     * walks); else sneakwalk or walk from SNEAKING.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        //Has Sucked Life of Enemy
        if (this.getSuckTime() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.pirate.suckblood", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        //Not moving
        if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            return PlayState.STOP;

        if (isSneakWalking()) {
            // Moving & Sneak Walking
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.humanoid.sneakwalk", ILoopType.EDefaultLoopTypes.LOOP));

        } else {
            // Moving & Walking
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.humanoid.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this,"movementController", 0, this::predicate));
    }

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {

        // nextInt(3) yields 0 to 2, so each spawn gets texture 1, 2 or 3, set before super runs.
        this.f_19804_.m_135381_(TEXTURE_TYPE, f_19796_.nextInt(3) + 1);
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public boolean m_6040_() {
        return true;
    }

    /**
     * Server-side only; switches the active navigator and the m_20282_ flag together, using the
     * same three-part test as m_7023_, while MoveHelperController drops the m_6142_ part.
     */
    public void m_5844_() {
        if (!this.f_19853_.f_46443_) {
            if (this.m_6142_() && this.m_20069_() && this.waterTargetSomethingIDK()) {
                this.f_21344_ = this.waterNavigator;
                this.m_20282_(true);
            } else {
                this.f_21344_ = this.groundNavigator;
                this.m_20282_(false);
            }
        }
    }

    /**
     * True only when a target exists and is itself in water; each caller checks the entity's own
     * m_20069_ separately.
     */
    private boolean waterTargetSomethingIDK() {
        LivingEntity target = this.m_5448_();
        return target != null && target.m_20069_();
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // In the water branch, each call scales velocity by 0.9, so a speed of 1.0 falls to 0.9
        // and then 0.81 unless the move control keeps pushing.
        if (this.m_6142_() && this.m_20069_() && this.waterTargetSomethingIDK()) {
            this.m_19920_(0.01F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Swims toward the move target while the entity and its target are both in water; otherwise it
     * adds a small downward pull when f_19861_ is false and then runs the standard m_8126_.
     */
    static class MoveHelperController extends MoveControl {
        private final VampirePirateEntity drowned;

        public MoveHelperController(VampirePirateEntity p_i48909_1_) {
            super(p_i48909_1_);
            this.drowned = p_i48909_1_;
        }

        @Override
        public void m_8126_() {
            LivingEntity target = this.drowned.m_5448_();
            if (this.drowned.waterTargetSomethingIDK() && this.drowned.m_20069_()) {
                // A target higher up adds 0.002 of upward velocity per call, letting the swimmer
                // rise toward it.
                if (target != null && target.m_20186_() > this.drowned.m_20186_()) {
                    this.drowned.m_20256_(this.drowned.m_20184_().m_82520_(0.0D, 0.002D, 0.0D));
                }

                if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.drowned.m_21573_().m_26571_()) {
                    double dx = this.f_24975_ - this.drowned.m_20185_();
                    double dy = this.f_24976_ - this.drowned.m_20186_();
                    double dz = this.f_24977_ - this.drowned.m_20189_();
                    // dist is the straight-line distance and dy becomes its vertical share. For dx =
                    // 3, dy = 4, dz = 0: dist = 5 and dy = 0.8.
                    double dist = (double) Mth.m_14116_((float) (dx * dx + dy * dy + dz * dz));
                    dy = dy / dist;
                    // Yaw is Mth.m_14136_(dz, dx) converted to degrees minus 90; it goes to
                    // m_24991_ with a limit of 90, and the body yaw copies the result.
                    float yaw = (float) (Mth.m_14136_(dz, dx) * (double) (180F / (float) Math.PI)) - 90.0F;
                    this.drowned.f_19859_ = this.m_24991_(this.drowned.f_19859_, yaw, 90.0F);
                    this.drowned.f_20883_ = this.drowned.f_19859_;
                    float targetSpeed = (float) (this.f_24978_ * this.drowned.m_21133_(Attributes.f_22279_));
                    // Mth.m_14179_ gets 0.125, the current m_6113_ and targetSpeed; its result
                    // becomes the speed and also scales the push below.
                    float speed = Mth.m_14179_(0.125F, this.drowned.m_6113_(), targetSpeed);
                    this.drowned.m_7910_(speed);
                    // The horizontal push uses raw offsets times 0.005, while the vertical push
                    // uses the normalised dy times 0.1.
                    this.drowned.m_20256_(this.drowned.m_20184_().m_82520_((double) speed * dx * 0.005D, (double) speed * dy * 0.1D, (double) speed * dz * 0.005D));
                } else {
                    // When the operation is not MOVE_TO or m_26571_ reports true, the swimmer gets
                    // speed 0.
                    this.drowned.m_7910_(0.0F);
                }
            } else {
                // Outside the water chase, an entity with f_19861_ false gets 0.008 of extra
                // downward velocity per call before the standard control runs.
                if (!this.drowned.f_19861_) {
                    this.drowned.m_20256_(this.drowned.m_20184_().m_82520_(0.0D, -0.008D, 0.0D));
                }

                super.m_8126_();
            }

        }
    }

    /**
     * Each sound is looked up by key in SoundInit.soundMap on every call.
     */
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("vampire_pirate_ambient");
    }

    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("vampire_pirate_death");
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("vampire_pirate_hurt");
    }

    /**
     * Footsteps ignore the block and position, playing the walking sound at volume 0.15 with a
     * random pitch.
     */
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundInit.soundMap.get("vampire_pirate_walking"), 0.15F, NMCUtility.getRandomPitch());
    }
}
