/*
 * Runs a hostile water mob that swims by following a stored movement vector, animates a rotation
 * and tentacle cycle, and drags four SubHitboxEntity parts in a line along its heading. m_8097_
 * registers three synced flags (moving, grabbing, squirting), and the goals and GeckoLib animation
 * predicate read them. m_8099_ builds the target and movement goals and keeps grabGoal and
 * chaseGoal for other code to reach. onAddedToWorld creates the parts. Each m_8107_ call then
 * repositions the parts, updates rotation, tentacle angle and velocity, refreshes the moving flag
 * and advances the grab animation counter.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.goals.global.BetterRandomLookAroundGoal;
import com.evravan.nmcmobs.entities.goals.killer_squid.InkSquirtAttackGoal;
import com.evravan.nmcmobs.entities.goals.killer_squid.PropelTowardTargetGoal;
import com.evravan.nmcmobs.entities.goals.killer_squid.SquidGrabGoal;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.entities.projectile.KillerSquidInkProjectile;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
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

public class KillerSquidEntity extends NCWaterEntity implements Enemy {
    /**
     * Synced boolean flags, given a default of false in m_8097_; the getters and setters below
     * read and write them through f_19804_.
     */
    private static final EntityDataAccessor<Boolean> IS_MOVING = SynchedEntityData.m_135353_(KillerSquidEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_GRABBING = SynchedEntityData.m_135353_(KillerSquidEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SQUIRTING = SynchedEntityData.m_135353_(KillerSquidEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Height used in m_8107_: while the squid is above it and its movement vector points up, the
     * vertical component is negated.
     */
    public static final int DEPTH_LIMIT = 58;

    /**
     * The pitch, yaw, rotation and tentacle fields are public so other classes can read them;
     * m_8107_ copies each into its prev or last partner before changing it.
     */
    public float squidPitch;

    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float squidRotation;
    public float prevSquidRotation;
    public float tentacleAngle;
    public float lastTentacleAngle;

    /**
     * randomMotionSpeed scales the movement vector when velocity is set; rotateSpeed drives how
     * fast squidYaw grows and decays between swim strokes.
     */
    private float randomMotionSpeed;
    private float rotationVelocity;
    private float rotateSpeed;

    /**
     * Current movement vector; all three components at zero means no movement, which
     * hasMovementVector, updateParts and the animation flag all rely on.
     */
    private float randomMotionVecX;
    private float randomMotionVecY;
    private float randomMotionVecZ;

    /**
     * Counts ticks since grabbing began in the f_46443_ branch of m_8107_ and is -1 when not
     * grabbing; animationPredicate uses it to switch from the grab to the grab-hold animation.
     */
    private int grabTime;

    /**
     * Both are assigned in m_8099_; grabGoal must exist before m_6667_ runs, since that method
     * calls releaseTarget on it.
     */
    public PropelTowardTargetGoal chaseGoal;
    public SquidGrabGoal grabGoal;

    /**
     * Stays null until onAddedToWorld fills it in the branch where m_5776_() is false, which is
     * why m_8107_ checks it for null first.
     */
    public List<SubHitboxEntity> parts;

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public static final int SQUIRT_INK_DURATION = 9; //amount of ticks that ink squirting should last.
    public static final int SQUIRT_INK_KEY = 4; //should match the keyframe of the ink squirt animation

    public KillerSquidEntity(EntityType<? extends WaterAnimal> type, Level worldIn) {
        super(type, worldIn);
        // Speed at which squidRotation advances. With nextFloat in [0, 1) it falls in (0.1, 0.2];
        // for example 0.5 gives 1 / 1.5 * 0.2, about 0.133.
        this.rotationVelocity = 1.0F / (this.f_19796_.nextFloat() + 1.0F) * 0.2F;
    }

    protected int m_6552_(Player player) {
        return 50;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // spawn the parts NOW
        if (!this.f_19853_.m_5776_()) {
            // Creates four parts, links each to this squid and adds it to the level; updateParts
            // later lines them up and re-adds any that are not in the world.
            this.parts = new ArrayList<>(4);
            for (int i = 0; i < 4; i++) {
                SubHitboxEntity part = new SubHitboxEntity(ModEntityTypes.KILLER_SQUID_PART.get(), this.f_19853_);
                part.linkToOwner(this);
                this.f_19853_.m_7967_(part);
                this.parts.add(part);
            }
        }
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 400)
                // base damage
                .m_22268_(Attributes.f_22281_, 1)
                .m_22268_(Attributes.f_22277_, 24);
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Players are only chosen as targets when m_6779_ accepts them, so the targeting rules
        // below also filter this goal.
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 1, true, false, this::m_6779_));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.grabGoal = new SquidGrabGoal(this);
        f_21346_.m_25352_(2, this.grabGoal);
        // Passes the animation keyframe and the total duration so the goal can time the shot to
        // the ink-spit animation; the numbers 2 and 40 are the goal's own parameters.
        f_21346_.m_25352_(2, new InkSquirtAttackGoal(this, KillerSquidEntity.SQUIRT_INK_KEY, KillerSquidEntity.SQUIRT_INK_DURATION, 2, 40));
        this.chaseGoal = new PropelTowardTargetGoal(this, 2.0D);
        f_21346_.m_25352_(3, this.chaseGoal);
        // Wandering runs on a separate goal selector from the attack goals and only starts while
        // there is no target (see MoveRandomGoal).
        f_21345_.m_25352_(4, new MoveRandomGoal(this));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6f));
        f_21345_.m_25352_(7, new BetterRandomLookAroundGoal(this));
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);

        // This runs after super has handled the death, releasing any held target first and then
        // removing every part with reason KILLED so no hitboxes remain without an owner.
        if (!this.f_19853_.m_5776_()) {
            //release if dying
            this.grabGoal.releaseTarget();

            // kill the parts
            for (SubHitboxEntity part : this.parts) {
                part.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        this.f_19804_.m_135372_(IS_MOVING, false);
        this.f_19804_.m_135372_(IS_GRABBING, false);
        this.f_19804_.m_135372_(SQUIRTING, false);
    }

    public boolean isSquirting() {
        return f_19804_.m_135370_(SQUIRTING);
    }

    public void setSquirting(boolean flag) {
        f_19804_.m_135381_(SQUIRTING, flag);
    }

    @Override
    public boolean m_6779_(@Nullable LivingEntity player) {
        // Accepts only a Player for which both m_5833_() and m_7500_() are false, and then only if
        // m_20069_() is true for that player; null and anything else that is not a Player are
        // rejected.
        if (player != null && player instanceof Player) {
            if (!((Player)player).m_5833_() && !((Player)player).m_7500_()) {
                return player.m_20069_();
            }
            return false;
        }
        else {
            return false;
        }
    }

    private void updateParts() {
        // 'align' the parts to the texture
        Vec3 movementDirection = new Vec3(this.randomMotionVecX, randomMotionVecY, this.randomMotionVecZ).m_82541_();
        if (!this.hasMovementVector()) {
            movementDirection = new Vec3(0D, 1D, 0D);
        }

        // if the squid is moving, we want the parts to be in sync
        Vec3 pos = this.m_20182_().m_82549_(movementDirection.m_82490_(0.5D));
        for (SubHitboxEntity part : this.parts) {
            // Re-adds a part that has left the world, but only while m_6084_() is true for the
            // squid, so a dead squid does not bring its parts back.
            if (!part.isAddedToWorld() && this.m_6084_()) {
                this.m_20193_().m_7967_(part);
            }

            part.setPosVec(pos);
            pos = pos.m_82549_(movementDirection);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (!this.f_19853_.m_5776_() && this.parts != null) {
            updateParts();

            // Clearing the movement vector when m_20069_() is false stops swimming motion and lets
            // the falling branch below take over.
            if (!this.m_20069_()) {
                setMovementVector(0f, 0f, 0f);
            }
        }

        this.prevSquidPitch = this.squidPitch;
        this.prevSquidYaw = this.squidYaw;
        this.prevSquidRotation = this.squidRotation;
        this.lastTentacleAngle = this.tentacleAngle;
        this.squidRotation += this.rotationVelocity;
        if (this.squidRotation > Math.PI * 2.0D) {
            // When the rotation passes 2π, the branch where f_46443_ is true holds it at 2π. The
            // other branch wraps it back, sometimes (1 in 10) rerolls rotationVelocity, and
            // broadcasts event 19, which m_7822_ handles by resetting squidRotation to 0. This
            // keeps both sides in step.
            if (this.f_19853_.f_46443_) {
                this.squidRotation = 6.2831855F;
            } else {
                this.squidRotation = (float)(this.squidRotation - Math.PI * 2.0D);
                if (this.f_19796_.nextInt(10) == 0) {
                    this.rotationVelocity = 1.0F / (this.f_19796_.nextFloat() + 1.0F) * 0.2F;
                }

                this.f_19853_.m_7605_(this, (byte)19);
            }
        }

        if (this.m_20072_()) {
            if (this.squidRotation < 3.1415927F) {
                // The first half of the cycle is the stroke. Phase goes from 0 to 1, and the
                // tentacle angle is sin(phase² · π) · π/4; at phase 0.5 that is sin(0.25π) ·
                // 0.785, about 0.555. Past phase 0.75 the speeds are reset to 1, and before that
                // rotateSpeed shrinks by 20% each tick.
                float phase = this.squidRotation / 3.1415927F;
                this.tentacleAngle = Mth.m_14031_(phase * phase * 3.1415927F) * 3.1415927F * 0.25F;
                if (phase > 0.75D) {
                    this.randomMotionSpeed = 1.0F;
                    this.rotateSpeed = 1.0F;
                } else {
                    this.rotateSpeed *= 0.8F;
                }
            } else {
                this.tentacleAngle = 0.0F;
                this.rotateSpeed *= 0.99F;
            }

            if (!this.f_19853_.f_46443_) {
                // Velocity is the movement vector times randomMotionSpeed. It is set only where
                // f_46443_ is false, and the other side reads the result in the following lines.
                this.m_20334_(
                        this.randomMotionVecX * this.randomMotionSpeed,
                        this.randomMotionVecY * this.randomMotionSpeed,
                        this.randomMotionVecZ * this.randomMotionSpeed);
            }

            Vec3 velocity = this.m_20184_();
            float horizontalSpeed = Mth.m_14116_((float) velocity.m_165925_());
            // Body yaw eases 10% of the way per tick toward the heading from the horizontal
            // velocity, with the angle turned from radians to degrees; the entity's yaw is then
            // set to match. Pitch eases the same way toward the angle between horizontal speed and
            // vertical velocity.
            this.f_20883_ += (-((float)Mth.m_14136_(velocity.f_82479_, velocity.f_82481_)) * (180F / (float)Math. PI) - this.f_20883_) * 0.1F;
            this.m_146922_(this.f_20883_);
            this.squidYaw = (float)(this.squidYaw + Math. PI * this.rotateSpeed * 1.5D);
            this.squidPitch += (-((float)Mth.m_14136_(horizontalSpeed, velocity.f_82480_)) * (180F / (float)Math. PI) - this.squidPitch) * 0.1F;
        } else {
            // When m_20072_() is false, the tentacles flap as |sin(rotation)| · π/4 and horizontal
            // motion is zeroed.
            this.tentacleAngle = Mth.m_14154_(Mth.m_14031_(this.squidRotation)) * 3.1415927F * 0.25F;
            if (!this.f_19853_.f_46443_) {
                double verticalSpeed = this.m_20184_().f_82480_;
                if (this.m_21023_(MobEffects.f_19620_)) {
                    // With effect f_19620_ the vertical speed is replaced by 0.05 per level, where
                    // m_19564_() 0 gives 0.05 and 1 gives 0.1. Without the effect, 0.08 is
                    // subtracted unless m_20068_() is true. Either result is then multiplied by
                    // 0.98.
                    verticalSpeed = 0.05D * (this.m_21124_(MobEffects.f_19620_).m_19564_() + 1);
                } else if (!m_20068_()) {
                    verticalSpeed -= 0.08D;
                }

                this.m_20334_(0.0D, verticalSpeed * 0.98F, 0.0D);
            }

            // Pitch moves 2% of the way toward -90 each tick, so from 0 it goes to -1.8 on the
            // first tick.
            this.squidPitch = (float)(this.squidPitch + (-90.0F - this.squidPitch) * 0.02D);
        }

        this.updateIsMoving();

        if (this.f_19853_.f_46443_) {
            if (isGrabbing()) {
                // Starts at 0 on the first grabbing tick after a reset and counts up; when
                // grabbing stops it drops to -1 once and stays there.
                this.grabTime = this.grabTime < 0 ? 0 : this.grabTime + 1;
            } else if (this.grabTime >= 0) {
                this.grabTime = -1;
            }
        }

        // display water particles
        if (!this.f_19853_.m_5776_() && hasMovementVector() && this.f_19796_.nextInt(3) == 0 && this.parts.size() > 0) {
            // Index 1 is the second part, 1.5 blocks along the movement direction, so one particle
            // appears there about one tick in three while moving.
            Vec3 end = this.parts.get(1).m_142469_().m_82399_();
            ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123795_, end.f_82479_, end.f_82480_, end.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        // turn downwards once above DEPTH_LIMIT
        if (hasMovementVector() && this.m_20186_() > DEPTH_LIMIT && randomMotionVecY > 0) {
            // Negating only the vertical part keeps the heading. For example, a Y of 0.08 becomes
            // -0.08 and the horizontal drift is unchanged.
            randomMotionVecY *= -1;
        }
    }

    /**
     * Setting all three components to zero is how callers stop the squid; hasMovementVector then
     * reports false.
     */
    public void setMovementVector(float randomMotionVecXIn, float randomMotionVecYIn, float randomMotionVecZIn) {
        this.randomMotionVecX = randomMotionVecXIn;
        this.randomMotionVecY = randomMotionVecYIn;
        this.randomMotionVecZ = randomMotionVecZIn;
    }

    public boolean hasMovementVector() {
        return this.randomMotionVecX != 0.0F || this.randomMotionVecY != 0.0F || this.randomMotionVecZ != 0.0F;
    }

    public void squirtInk(LivingEntity target) {
        // Ink starts at the squid's position and is aimed at the center of the target's bounding
        // box, using 2 as the speed and 0 as the last argument of m_6686_.
        float inkSpeed = 2f;

        // spawn the projectile
        KillerSquidInkProjectile ink = new KillerSquidInkProjectile(ModEntityTypes.KILLER_SQUID_INK.get(),this.f_19853_);
        ink.m_5602_(this);
        ink.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());

            // send the projectile at the position of the entity
            Vec3 targetPos = target.m_142469_().m_82399_();
            double dx = targetPos.f_82479_ - this.m_20185_();
            double dy = targetPos.f_82480_ - ink.m_20186_();
            double dz = targetPos.f_82481_ - this.m_20189_();

        ink.m_6686_(dx, dy, dz, inkSpeed, 0.0F);
        // Sound pitch is 1 / (0.8 to 1.2), giving values between about 0.83 and 1.25.
        this.m_5496_(SoundInit.soundMap.get("killersquid_inkspit"), 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
        this.f_19853_.m_7967_(ink);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id) {
        // Event 19 is sent from m_8107_ when the rotation wraps; any other id goes to the
        // superclass.
        if (id == 19) {
            this.squidRotation = 0.0F;
        } else {
            super.m_7822_(id);
        }

    }

    public boolean canMoveForwards() {
        // Casts a ray six blocks along the normalized movement vector, with fluids ignored and
        // block colliders blocking. It returns true only if the ray hits nothing and the fluid at
        // the end point is Fluids.f_76193_. For example, a vector of (0.2, 0, 0) checks six blocks
        // along positive X.
        Vec3 movement = new Vec3(this.randomMotionVecX, this.randomMotionVecY, this.randomMotionVecZ);

        // look 6 blocks ahead along the movement direction
        Vec3 end = this.m_20182_().m_82549_(movement.m_82541_().m_82490_(6));

        BlockHitResult ray = this.f_19853_.m_45547_(new ClipContext(
                this.m_20182_(),
                end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                null));

        // the end point must be in water
        boolean isWater = this.f_19853_.m_8055_(new BlockPos(end.f_82479_, end.f_82480_, end.f_82481_)).m_60819_().m_76152_() == Fluids.f_76193_;

        return ray.m_6662_() == HitResult.Type.MISS && isWater;
    }

    public void faceUpwards() {
        this.setMovementVector(0.0F, 1.0F, 0.0F);
    }

    public void startRandomMovement() {
        // Picks a random horizontal angle, so the horizontal part of the vector has length 0.2.
        // The vertical part is random in [-0.1, 0.1), so a new path rises or sinks only slightly.
        float angle = this.m_21187_().nextFloat() * 6.2831855F;
        float horizontalX = Mth.m_14089_(angle) * 0.2F;
        float verticalY = -0.1F + this.m_21187_().nextFloat() * 0.2F;
        float horizontalZ = Mth.m_14031_(angle) * 0.2F;
        this.setMovementVector(horizontalX, verticalY, horizontalZ);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // cancel out damage if you are shot with your own ink.
        if (source.m_7640_() instanceof KillerSquidInkProjectile) {
            return false;
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Wandering goal. Each tick it checks whether the path ahead is open and picks new random
     * directions, and after a long time without action (m_21216_() above 100) it stops the squid.
     */
    static class MoveRandomGoal extends Goal {
        private final KillerSquidEntity squid;

        public MoveRandomGoal(KillerSquidEntity squid) {
            this.squid = squid;
        }

        public boolean m_8036_() {
            return this.squid.m_5448_() == null;
        }

        @Override
        public void m_8037_() {
            if (this.squid.m_5448_() != null) {
                return;
            }

            //If the squid can't move forward, it will start another path
            if(!this.squid.canMoveForwards()) {
                this.squid.startRandomMovement();
            }

            int noActionTime = this.squid.m_21216_();
            if (noActionTime > 100) {
                this.squid.setMovementVector(0.0F, 0.0F, 0.0F);
            } else if (this.squid.m_21187_().nextInt(50) == 0 || !this.squid.hasMovementVector()) {
                if (this.squid.m_20069_()) {
                    this.squid.startRandomMovement();
                   }
            }
        }
    }

    private <E extends IAnimatable> PlayState animationPredicate(AnimationEvent<E> event) {
        //Attack animation goes first because it should take priority over everything else
        if (this.isSquirting()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.inkspit", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        // Grab animations follow squirting in priority. The first 32 counted ticks play the
        // one-shot grab, and later ticks loop the hold; this assumes grabTime kept counting
        // without a reset.
        if (this.grabTime >= 0) {
            // lots of assumptions here that this animation will not be interrupted
            if (this.grabTime < 32) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.grab", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.grabhold", ILoopType.EDefaultLoopTypes.LOOP));
            }
            return PlayState.CONTINUE;
        }

        if (this.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.swim", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    private void updateIsMoving() {
        // The moving flag is written only where f_46443_ is false; the other side receives it
        // through the synced data and reads it in isMoving.
        if (this.f_19853_.f_46443_) {
            return;
        }

        boolean isMoving = this.hasMovementVector();
        this.f_19804_.m_135381_(IS_MOVING, isMoving);
    }

    public boolean isMoving() {
        return this.f_19804_.m_135370_(IS_MOVING);
    }

    public void setIsGrabbing(boolean flag) {
        this.f_19804_.m_135381_(IS_GRABBING, flag);
    }

    public boolean isGrabbing() {
        return this.f_19804_.m_135370_(IS_GRABBING);
    }

    public boolean isAttacking() {
        return isSquirting() || isGrabbing();
    }

    public void registerControllers(AnimationData data) {
        // A single controller with transition length 0, so animationPredicate switches animations
        // at once.
        data.addAnimationController(new AnimationController(this, "moveController", 0, this::animationPredicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundInit.soundMap.get("killersquid_hurt");
    }

    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("killersquid_death");
    }

    protected SoundEvent m_5501_() {
        return SoundInit.soundMap.get("killersquid_swim");
    }

    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("killersquid_idle");
    }

    /**
     * All five checks must pass: fluid at pos.m_6630_(4) and pos.m_6630_(2) must be in tag
     * f_13131_; a 1 in 20 roll must succeed or m_46861_(pos) must be false; difficulty must not be
     * peaceful; and either the spawn reason is SPAWNER or the fluid at pos itself is in the tag.
     */
    public static boolean canSquidSpawn(EntityType<? extends KillerSquidEntity> entity, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand) {
        return world.m_6425_(pos.m_6630_(4)).m_205070_(FluidTags.f_13131_) &&
                world.m_6425_(pos.m_6630_(2)).m_205070_(FluidTags.f_13131_) &&
                (rand.nextInt(20) == 0 || !world.m_46861_(pos)) &&
                world.m_46791_() != Difficulty.PEACEFUL &&
                (reason == MobSpawnType.SPAWNER || world.m_6425_(pos).m_205070_(FluidTags.f_13131_));
    }

    @Override
    public void m_20321_(boolean pDownwards) {
        // falling does nothing to squids
        this.m_183634_();
    }
}
