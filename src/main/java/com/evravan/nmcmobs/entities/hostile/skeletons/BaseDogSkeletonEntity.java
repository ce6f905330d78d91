/*
 * Drives a GeckoLib-animated skeleton mob whose attacks, guard and death are carried by four
 * synced boolean flags (SWING, STAB, BLOCK, DEAD), which the server logic writes and the two
 * animation predicates read. The damage handler may start a block, and updateBlock then runs it as
 * a 26-step stance with a counter-hit at step 16. The same handler may also kill the mob outright
 * through touchTheHeart. The death routine raises DEAD and clears the action flags, so the motion
 * controller switches to the death clip while the attack controller stops.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.ISpecialDeath;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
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

public class BaseDogSkeletonEntity extends NCMonsterEntity implements IAnimatable, ISpecialDeath {

    protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * These flags are shared between the server logic and the animation predicates. SWING and STAB
     * count as attacking, BLOCK marks the guard stance and DEAD selects the death clip.
     */
    private static final EntityDataAccessor<Boolean> SWING = SynchedEntityData.m_135353_(BaseDogSkeletonEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STAB = SynchedEntityData.m_135353_(BaseDogSkeletonEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BLOCK = SynchedEntityData.m_135353_(BaseDogSkeletonEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DEAD = SynchedEntityData.m_135353_(BaseDogSkeletonEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Number of counted updateBlock calls a block lasts; timer counts them from 0 and is reset
     * only by resetBlock when a new block starts.
     */
    private int blockTime = 26;
    private int timer = 0;

    public BaseDogSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Five base attribute values are chained onto the Mob.m_21552_ builder, and callers
        // receive the builder rather than a built supplier.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 0.5D).m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22283_, 2.5D);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected int m_6552_(Player player) {
        return 8;
    }

    @Override
    protected void m_8097_() {
        // All four flags must be defined here before any getter or setter reads them; each starts
        // false, so a new mob is idle and alive.
        this.f_19804_.m_135372_(SWING, false);
        this.f_19804_.m_135372_(STAB, false);
        this.f_19804_.m_135372_(BLOCK, false);
        this.f_19804_.m_135372_(DEAD, false);
        super.m_8097_();
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    protected void m_8099_() {
        // Both target goals share priority 1, and the stroll goal at priority 4 uses speed
        // modifier 1.3.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.3F));
        super.m_8099_();
    }

    private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
        // The two controllers hand off through isAttacking: while SWING or STAB is set, this
        // controller stops and clears its cache, leaving the attack controller in charge. BLOCK is
        // not part of isAttacking, so walk or idle keeps playing alongside the block clip.
        if (!isAttacking()) {
            // DEAD outranks movement, so a dying mob plays death once instead of walk or idle.
            if (f_19804_.m_135370_(DEAD)) {
                event.getController().setAnimation(
                        new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else {
                if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
                    event.getController()
                            .setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
                } else {
                    event.getController().setAnimation(
                            new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
                }
            }

            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // Flags are checked in a fixed priority: DEAD stops everything, then SWING, STAB and BLOCK
        // follow, so when several are set only the first one's clip plays.
        if (f_19804_.m_135370_(DEAD)) {
            return PlayState.STOP;
        }

        if (f_19804_.m_135370_(SWING)) {
            event.getController()
                    .setAnimation(new AnimationBuilder().addAnimation("swing_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        if (f_19804_.m_135370_(STAB)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        if (f_19804_.m_135370_(BLOCK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("block", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers use a zero transition length, so clip changes are not blended.
        data.addAnimationController(
                new AnimationController<>(this, "predicateMotion", 0.0f, this::predicateMotion));
        data.addAnimationController(
                new AnimationController<>(this, "predicateAttack", 0.0f, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_8107_() {
        // The block timer advances only when f_19853_.f_46443_ is false, the same side on which
        // touchTheHeart casts the level to ServerLevel. The flag changes it makes reach the
        // animation predicates through the synced data.
        if (!f_19853_.f_46443_) {
            updateBlock();
        }

        super.m_8107_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // Each hand draws its own random index into FourArmsSkeletonEntity.ITEM_HOLD, so both
        // hands may hold the same item; an empty array would make nextInt throw.
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.f_19796_.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
        this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.f_19796_.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
        // One spawn in six then overwrites the off-hand pick with Items.f_42740_.
        if (this.f_19796_.nextInt(6) == 0) {
            this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public boolean isAttacking() {
        // Only SWING and STAB count here, and BLOCK is tracked separately.
        return f_19804_.m_135370_(BaseDogSkeletonEntity.SWING) || f_19804_.m_135370_(BaseDogSkeletonEntity.STAB);
    }

    public void setSwing(boolean flag) {
        f_19804_.m_135381_(BaseDogSkeletonEntity.SWING, flag);
    }

    public void setStab(boolean flag) {
        f_19804_.m_135381_(BaseDogSkeletonEntity.STAB, flag);
    }

    public void setBlock(boolean flag) {
        f_19804_.m_135381_(BaseDogSkeletonEntity.BLOCK, flag);
    }

    public boolean getSwing() {
        return f_19804_.m_135370_(BaseDogSkeletonEntity.SWING);
    }

    public boolean getStab() {
        return f_19804_.m_135370_(BaseDogSkeletonEntity.STAB);
    }

    public boolean getBlock() {
        return f_19804_.m_135370_(BaseDogSkeletonEntity.BLOCK);
    }

    /**
     * Clears the three action flags but leaves DEAD and the block timer untouched.
     */
    protected void resetState() {
        f_19804_.m_135381_(BaseDogSkeletonEntity.BLOCK, false);
        f_19804_.m_135381_(BaseDogSkeletonEntity.SWING, false);
        f_19804_.m_135381_(BaseDogSkeletonEntity.STAB, false);
    }

    @Override
    protected void m_6153_() {
        // f_20919_ rises by one per call, and the mob is removed on the call where it equals
        // getDeathTime(), twenty calls after it was 0.
        ++this.f_20919_;
        // DEAD and the cleared action flags are written on every call, so an attack or block in
        // progress is cut off and the motion controller plays death.
        f_19804_.m_135381_(BaseDogSkeletonEntity.DEAD, true);
        resetState();
        if (this.f_20919_ == this.getDeathTime()) {
            this.m_142687_(Entity.RemovalReason.KILLED);

            // Twenty particles are placed at positions from m_20208_, m_20187_ and m_20262_, each
            // with Gaussian speeds scaled by 0.02 per axis.
            for (int i = 0; i < 20; ++i) {
                double speedX = this.f_19796_.nextGaussian() * 0.02D;
                double speedY = this.f_19796_.nextGaussian() * 0.02D;
                double speedZ = this.f_19796_.nextGaussian() * 0.02D;
                this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
            }
        }

    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!f_19853_.f_46443_) {
            // An active block absorbs every hit completely. It also keeps a second block from
            // restarting the timer mid-stance.
            if (f_19804_.m_135370_(BLOCK)) {
                return false;
            }
            Entity entity = source.m_7639_();
            // Any living attacker gets the heart check first; if that sets health to 0, the hit
            // still continues through the rest of this method.
            if (entity instanceof LivingEntity) {
                touchTheHeart(((LivingEntity) entity));
            }

            // When EntityHelper.isFacingEntity(this, entity, 22) fails, the hit goes straight to
            // super with no chance of a block. With a null attacker this check is skipped, but the
            // block branch below also needs a non-null attacker, so such hits take full damage.
            if (entity != null) {
                float reach = 22.0F;
                if (!EntityHelper.isFacingEntity(this, entity, reach)) {
                    return super.m_6469_(source, amount);
                }
            }

            // Otherwise a coin flip decides whether to block, and only while neither SWING nor
            // STAB is set. The triggering hit is absorbed below 20 and halved at 20 or more: 30
            // becomes 15, while 19.9 is dropped entirely.
            if (f_19796_.nextBoolean() && !isAttacking() && source.m_7639_() != null) {
                if (entity instanceof LivingEntity) {
                }

                // Resetting the timer makes updateBlock play the block sound and count a fresh 26
                // steps.
                resetBlock();
                setBlock(true);
                if (amount < 20) {
                    return false;
                }

                return super.m_6469_(source, amount / 2);
            }
        }
        return super.m_6469_(source, amount);
    }

    // Kills the mob outright when the attacker's line of sight ends inside the small heart box above its body
    private void touchTheHeart(LivingEntity entity) {
        if (entity == null)
            return;
        // Reach here is 1, against 22 in the damage handler.
        float reach = 1F;
        if (EntityHelper.isFacingEntity(this, entity, reach)) {
            // A ray starts at the attacker's position raised by m_20192_ and runs along its
            // normalized look vector. The ray's length is the value m_20270_ returns for the two
            // entities, so its end lands in the box only when the attacker looks close to that
            // point.
            double dist = this.m_20270_(entity);
            Vec3 look = entity.m_20154_().m_82541_();
            Vec3 hitPos = look.m_82490_(dist);
            double hitX = entity.m_20185_() + hitPos.f_82479_;
            double hitY = entity.m_20186_() + entity.m_20192_() + hitPos.f_82480_;
            double hitZ = entity.m_20189_() + hitPos.f_82481_;

            // The box spans ±0.25 around the mob horizontally and runs from 2.1 to 2.45 above its
            // base; for a mob at y 64 that is 66.1 to 66.45.
            float collisionSize = 0.25F;
            AABB collisionBox = new AABB(this.m_20185_() - collisionSize, this.m_20186_() + 2.1, this.m_20189_() - collisionSize,
                    this.m_20185_() + collisionSize, this.m_20186_() + 2.2 + collisionSize, this.m_20189_() + collisionSize);

            if (collisionBox.m_82393_(hitX, hitY, hitZ)) {
                // Setting health straight to 0 bypasses the damage handler, and ten particles mark
                // the spot at 2.2 above the base.
                this.m_21153_(0);
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 2.2D, this.m_20189_(), 10, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
    }

    private void resetBlock() {
        this.timer = 0;
    }

    private void updateBlock() {
        // Does nothing unless BLOCK is set, so the timer stays frozen between blocks.
        if (!f_19804_.m_135370_(BLOCK))
            return;

        if (this.timer == 0) {
            // The sound plays only on the first call of a block, because the check runs before the
            // timer is incremented.
            this.f_19853_.m_5594_(null, m_142538_(), SoundInit.soundMap.get("dog_skeleton_block"), m_5720_(), 1, 1);
        }

        // Horizontal motion is zeroed on every call while the vertical part is kept, so the mob
        // holds its ground but can still fall.
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
        // The counter reaches 26 on the 26th call, and the 27th call clears BLOCK.
        if (this.timer < blockTime) {
            this.timer++;
            LivingEntity target = this.m_5448_();
            // Without a target the timer still advances, so the block ends on schedule with no
            // counter-hit.
            if (target != null) {
                EntityHelper.faceEntity(this, target, 180F, 180F);
                // The counter-hit happens once, on the 16th call. A target nearer than 2.5 takes
                // 10 damage unless target.m_21254_() is true; in that case the stack from m_21211_
                // gets m_41622_ with 30 instead.
                if (this.timer == 16) {
                    double dist = this.m_20270_(target);
                    if (dist < 2.5) {
                        if (!target.m_21254_()) {
                            target.m_6469_(DamageSource.m_19370_(this), 10);
                        } else {
                            target.m_21211_().m_41622_(30, target, playerIn -> playerIn.m_21190_(target.m_7655_()));
                        }
                    }
                }
            }
        } else {
            // Ending the block clears only BLOCK, and the timer stays at 26 until resetBlock runs
            // again.
            setBlock(false);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound is looked up by key in SoundInit.soundMap on every call.
        return SoundInit.soundMap.get("dog_skeleton_ambient");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("dog_skeleton_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("dog_skeleton_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Footsteps ignore the block position and state and play at volume 0.15 with a pitch from
        // NMCUtility.getRandomPitch().
        this.m_5496_(SoundInit.soundMap.get("dog_skeleton_walking"), 0.15F, NMCUtility.getRandomPitch());
    }

    @Override
    public int getDeathTime() {
        return 20;
    }
}
