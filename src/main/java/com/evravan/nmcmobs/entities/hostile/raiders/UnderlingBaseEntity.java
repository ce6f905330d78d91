/*
 * Defines the base raider mob that ChieftanEntity extends, with its attributes, goals, sounds and
 * GeckoLib animation. Synced entries hold a boost flag, an attack flag, the attacking hand and a
 * variant, and predicate turns the attack flag and hand into animations. Spawn setup rolls the
 * variant and equips both hands from ITEM_HOLD. Each m_8119_ call steers toward any target on the
 * side where f_46443_ is false, then updateBoost counts the boost on that side or draws particles
 * on the other; the overridden setAttacking and setHand let outside code drive the attack state.
 */
package com.evravan.nmcmobs.entities.hostile.raiders;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.IHasAttackAnimated;
import com.evravan.nmcmobs.entities.goals.flying.WanderGoal;
import com.evravan.nmcmobs.entities.goals.global.BetterRandomLookAroundGoal;
import com.evravan.nmcmobs.entities.goals.global.BetterTargetGoal;
import com.evravan.nmcmobs.entities.goals.raider.RaiderAttackGoal;
import com.evravan.nmcmobs.entities.goals.raider.RaiderGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class UnderlingBaseEntity extends NCMonsterEntity implements IHasAttackAnimated, IDontBurn {
    /**
     * Synced boost flag; updateBoost clears it after boostTime increments of timer.
     */
    protected static final EntityDataAccessor<Boolean> BOOSTED = SynchedEntityData.m_135353_(UnderlingBaseEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> DOES_HIT = SynchedEntityData.m_135353_(UnderlingBaseEntity.class, EntityDataSerializers.f_135035_);
    /**
     * 0 picks the right-hand attack animation, any other value the left.
     */
    protected static final EntityDataAccessor<Integer> HAND_HIT = SynchedEntityData.m_135353_(UnderlingBaseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Variant index; setVariance clamps it to 0..3, and it is the only synced entry saved, under
     * the key "type".
     */
    protected static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(UnderlingBaseEntity.class, EntityDataSerializers.f_135028_);

    protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Shared counter: updateBoost counts boost length here, and ChieftanEntity uses the same field
     * for its summon delay.
     */
    protected int timer = 0;
    protected int boostTime = 100;
    protected int attackTimer = 0;
    protected int attackLength = 20;

    /**
     * Each hand draws an index with nextInt(6), so the six items are equally likely and the two
     * hands are drawn independently, possibly matching.
     */
    public static final Item[] ITEM_HOLD = {Items.f_42430_, Items.f_42425_, Items.f_42420_, Items.f_42433_, Items.f_42428_, Items.f_42423_};

    public UnderlingBaseEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5000)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, 100)
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22283_, 3);
    }

    @Override
    protected int m_6552_(Player player) {
        return 400;
    }

    @Override
    protected void m_8099_() {
        // HurtByTargetGoal and BetterTargetGoal go to f_21346_ and the rest to f_21345_; the two
        // lists are numbered separately.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BetterTargetGoal<>(this, Player.class));
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        this.f_21345_.m_25352_(3, new RaiderGoCloseGoal(this, 2));
        this.f_21345_.m_25352_(2, new RaiderAttackGoal(this, 6, 9, 2, 8));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(4, new WanderGoal(this));
        this.f_21345_.m_25352_(6, new BetterRandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defined after super; these values are also what boost, attack and hand hold after
        // loading, since m_7378_ restores only TYPE.
        this.f_19804_.m_135372_(BOOSTED, false);
        this.f_19804_.m_135372_(DOES_HIT, false);
        this.f_19804_.m_135372_(HAND_HIT, 0);
        this.f_19804_.m_135372_(TYPE, 0);
    }

    public boolean doesBoost() {
        return this.f_19804_.m_135370_(BOOSTED);
    }

    public void setBoosting(boolean flag) {
        this.f_19804_.m_135381_(BOOSTED, flag);
    }

    public int getVariance() {
        return this.f_19804_.m_135370_(TYPE);
    }

    public void setVariance(int i) {
        // For example 7 becomes 3 and -2 becomes 0.
        this.f_19804_.m_135381_(TYPE, Math.max(Math.min(i, 3), 0));
    }

    @Override
    public void m_8119_() {
        // With f_46443_ false, a live target gets a fresh m_26519_ request toward its coordinates
        // with 1.5 every call; the attack check comes after, so its m_26573_ call acts on the
        // request just made.
        if (!this.f_19853_.f_46443_) {
            if (this.m_5448_() != null) {
                this.m_21573_().m_26519_(this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), 1.5);
            }
            if (this.doesIsAttacking()) {
                this.m_21573_().m_26573_();
            }
        }
        updateBoost();
        super.m_8119_();
    }

    /**
     * Does nothing unless BOOSTED is true; the counting side adds 1 to timer and reapplies both
     * effects, while the other side only draws particles.
     */
    private void updateBoost() {
        if (this.doesBoost()) {
            if (!f_19853_.f_46443_) {
                timer++;
                // Duration 5, amplifier 0, not ambient and without visible particles; nothing
                // renews them once the boost ends, so they expire shortly after.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 0, false, false));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 5, 0, false, false));
                // Counts from whatever timer holds when the boost begins, since setBoosting does
                // not reset it; from 0 the boost lasts 100 increments.
                if (timer == boostTime) {
                    timer = 0;
                    this.setBoosting(false);
                }
            } else {
                this.spawnBoostParticles();
            }
        }
    }

    @Override
    public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
        return true;
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        // Refuses any spawn on peaceful difficulty before deferring to m_21400_.
        return worldIn.m_46791_() != Difficulty.PEACEFUL && m_21400_(type, worldIn, reason, pos, randomIn);
    }

    private void spawnBoostParticles() {
        // One call in four emits a single particle within 0.75 blocks of the centre in x and z and
        // up to 2 above m_20186_, with a y velocity between 0 and 1/7, about 0.143.
        if (f_19796_.nextInt(4) == 0) {
            double x = this.m_20185_() + f_19796_.nextDouble() * 1.5d - 0.75d;
            double y = this.m_20186_() + f_19796_.nextDouble() * 2d;
            double z = this.m_20189_() + f_19796_.nextDouble() * 1.5d - 0.75d;
            double vy = f_19796_.nextDouble() / 7d;
            this.f_19853_.m_7106_(ParticleTypes.f_123744_, x, y, z, 0, vy, 0);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("type", this.f_19804_.m_135370_(TYPE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Written directly, so the setVariance clamp does not apply to loaded values.
        this.f_19804_.m_135381_(TYPE, compound.m_128451_("type"));
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // The variant draws from worldIn's m_5822_ with 4 outcomes, 0..3, while the items use this
        // entity's f_19796_.
        this.f_19804_.m_135381_(TYPE, worldIn.m_5822_().nextInt(4));
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ITEM_HOLD[f_19796_.nextInt(ITEM_HOLD.length)]));
        this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ITEM_HOLD[f_19796_.nextInt(ITEM_HOLD.length)]));
        // A 1 in 6 roll overwrites the main-hand pick; the off hand keeps its draw.
        if (f_19796_.nextInt(6) == 0) {
            this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42740_));
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Attacking takes precedence over movement, and the hand entry picks left or right.
        if (this.doesIsAttacking()) {
            if (this.f_19804_.m_135370_(HAND_HIT) == 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.right", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.left", ILoopType.EDefaultLoopTypes.LOOP));
            }

            return PlayState.CONTINUE;
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            // A limb swing strictly between -0.15 and 0.15 counts as standing and stops the
            // controller; anything outside loops the walk.
            return PlayState.STOP;
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.walk", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with transition length 0 drives every animation through predicate, which
        // ChieftanEntity overrides.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void setAttacking(boolean flag) {
        // Read by predicate and by m_8119_, which calls m_26573_ while it is true.
        this.f_19804_.m_135381_(DOES_HIT, flag);
    }

    @Override
    public boolean doesIsAttacking() {
        return this.f_19804_.m_135370_(DOES_HIT);
    }

    @Override
    public void resetTimer() {
        // Resets only attackTimer, not the timer shared by the boost and the chieftain's summon
        // delay.
        attackTimer = 0;
    }

    @Override
    public void setHand(int i) {
        this.f_19804_.m_135381_(HAND_HIT, i);
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound is looked up by an underlings_ key in SoundInit.soundMap; ChieftanEntity
        // overrides all four with chieftan_ keys.
        return SoundInit.soundMap.get("underlings_ambient");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("underlings_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("underlings_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // 0.15 as the second argument, against 1 in ChieftanEntity, with a pitch from
        // NMCUtility.getRandomPitch.
        this.m_5496_(SoundInit.soundMap.get("underlings_walking"), 0.15f, NMCUtility.getRandomPitch());
    }
}
