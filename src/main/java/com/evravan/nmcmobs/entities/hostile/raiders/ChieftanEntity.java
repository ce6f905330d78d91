/*
 * Defines the chieftain, an underling with its own attributes and sounds plus a summoning cycle.
 * It adds a SummonRaidersGoal to the inherited goals and keeps a synced summon position and
 * summoning flag. canSpawn reports ready once the inherited timer has counted up to delay. While a
 * summon position is set the entity holds still and one side draws a particle ring there, and any
 * damage clears the summoning flag and restarts the count.
 */
package com.evravan.nmcmobs.entities.hostile.raiders;

import com.evravan.nmcmobs.entities.goals.raider.SummonRaidersGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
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

public class ChieftanEntity extends UnderlingBaseEntity {
    /**
     * Starts as EntityHelper.DATAMANAGER_NULL_POS; the code treats a position as set only when
     * EntityHelper.invalidPos returns false for it.
     */
    private static final EntityDataAccessor<BlockPos> POS_SUMMON = SynchedEntityData.m_135353_(ChieftanEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> IS_SUMMONING = SynchedEntityData.m_135353_(ChieftanEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Number of timer increments needed before canSpawn turns true.
     */
    private int delay = 600;

    public ChieftanEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 7000)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, 8)
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22283_, 3);
    }

    @Override
    protected int m_6552_(Player player) {
        return 600;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Registered after super so the inherited goals stay; 2 is the same value RaiderAttackGoal
        // gets in the parent.
        this.f_21345_.m_25352_(2, new SummonRaidersGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both entries must be defined here, after super, before any getter or setter reads them;
        // the defaults mean no summon position and not summoning.
        this.f_19804_.m_135372_(POS_SUMMON, EntityHelper.DATAMANAGER_NULL_POS);
        this.f_19804_.m_135372_(IS_SUMMONING, false);
    }

    public void setPosSummon(BlockPos pos) {
        this.f_19804_.m_135381_(POS_SUMMON, pos);
    }

    public BlockPos getPosSummon() {
        return this.f_19804_.m_135370_(POS_SUMMON);
    }

    public void setSummoning(Boolean flag) {
        this.f_19804_.m_135381_(IS_SUMMONING, flag);
    }

    public Boolean getSummoning() {
        return this.f_19804_.m_135370_(IS_SUMMONING);
    }

    public boolean canSpawn() {
        // Exact equality: after damage sets timer to 0, this is true again only once 600
        // increments have accumulated.
        return timer == delay;
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        return worldIn.m_46791_() != Difficulty.PEACEFUL && m_21400_(type, worldIn, reason, pos, randomIn);
    }

    /**
     * Same choice as UnderlingBaseEntity.predicate: hand 0 loops the right attack, other hands the
     * left, a small limb swing stops, otherwise walk.
     */
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.doesIsAttacking()) {
            if (this.f_19804_.m_135370_(HAND_HIT) == 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.right", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.left", ILoopType.EDefaultLoopTypes.LOOP));
            }

            return PlayState.CONTINUE;
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            return PlayState.STOP;
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.walk", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
    }

    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void m_8119_() {
        BlockPos posSummon = getPosSummon();
        // Only the server counts.
        if (!f_19853_.m_5776_()) {
            // This branch adds nothing once timer equals delay.
            if (timer != delay)
                timer++;
        } else {
            if (!EntityHelper.invalidPos(posSummon)) {
                // Ring centred on the summon block at a random height up to 2 above it, using luck
                // 10.
                this.circleParticlesX(ParticleTypes.f_123799_, posSummon.m_123341_(), posSummon.m_123342_() + f_19796_.nextDouble() * 2d, posSummon.m_123343_(), 10);
            }
        }
        // The inherited step also adds to this same timer while boosted and resets it to 0 when it
        // reaches boostTime.
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        // While a summon position is set, m_26573_ is called each time and the x and z passed to
        // m_20334_ are 0 while the current f_82480_ component is kept, so only that axis of motion
        // survives.
        if (!EntityHelper.invalidPos(getPosSummon())) {
            this.m_21573_().m_26573_();
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
        }
        super.m_8107_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit reaching this method, even one super then rejects, clears summoning and sets
        // timer to 0, so canSpawn needs another 600 increments.
        if (!f_19853_.m_5776_()) {
            this.setSummoning(false);
            timer = 0;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Keeps only grid points whose squared distance lies between 0.64 and 1, a ring of radius 0.8
     * to 1 with about 113 points; with luck 10 about 11 particles appear per call, all with zero
     * velocity, and luck must be positive for nextInt.
     */
    public void circleParticlesX(ParticleOptions particle, double x, double y, double z, int luck) {
        for (float i = -1; i < 1; i += 0.1f)
            for (float j = -1; j < 1; j += 0.1f) {
                if (i * i + j * j <= 1 && (i * i + j * j >= 0.64f) && this.m_21187_().nextInt(luck) == 0) {
                    f_19853_.m_7106_(particle, x + i, y, z + j, 0, 0, 0);

                }
            }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        if (reason == MobSpawnType.NATURAL) {
            // The bound is re-rolled at every loop check, so 2 underlings always spawn, a third
            // when the roll at i = 2 gives 3 or 4 (2 in 3), and a fourth when the roll at i = 3
            // gives 4 (1 in 3): 2, 3 or 4 with chances 3/9, 4/9 and 2/9.
            for (int i = 0; i < f_19796_.nextInt(3) + 2; i++) {
                UnderlingBaseEntity e = new UnderlingBaseEntity(ModEntityTypes.UNDERLING.get(), f_19853_);
                e.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                worldIn.m_7967_(e);
            }
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
        return true;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Sound keys use the chieftan_ prefix in place of the underling's underlings_ keys.
        return SoundInit.soundMap.get("chieftan_ambient");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("chieftan_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("chieftan_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // 1 as the second argument here, against 0.15 in UnderlingBaseEntity.
        this.m_5496_(SoundInit.soundMap.get("chieftan_walking"), 1, NMCUtility.getRandomPitch());
    }
}
