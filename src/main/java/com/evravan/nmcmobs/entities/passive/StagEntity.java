/*
 * Defines the stag, a deer variant that adds a headbutt attack goal, spawns a fawn and a doe
 * beside itself on natural spawns, and breeds only stags. Its GeckoLib predicate reads the
 * ATTACKING byte first, then movement and then eatingTimer to choose an animation. The inner
 * HeadbuttGoal writes ATTACKING while it runs, which is how the attack drives the animation.
 * Custom sounds use a base volume of 1.2.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class StagEntity extends DeerEntity {
    public StagEntity(EntityType<? extends StagEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19811_ = true;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Base mob attributes with four values overridden, read when the entity type is
        // registered.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22277_, 16.0d)
                .m_22268_(Attributes.f_22281_, 1.0d);
    }

    // AI
    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Added after the deer's goals at priority 2.
        this.f_21345_.m_25352_(2, new HeadbuttGoal());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
                                        @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Companions spawn only for spawn reasons other than egg, spawner, summon or breeding.
        if (reason != MobSpawnType.SPAWN_EGG && reason != MobSpawnType.SPAWNER && reason != MobSpawnType.MOB_SUMMONED &&
                reason != MobSpawnType.BREEDING) {
            FawnEntity fawnEntity = (FawnEntity) ModEntityTypes.FAWN.get().m_20615_(worldIn.m_6018_());
            DoeEntity doeEntity = (DoeEntity) ModEntityTypes.DOE.get().m_20615_(worldIn.m_6018_());
            // The fawn sits 0 to 1 blocks toward negative x and z and the doe 0 to 1 blocks toward
            // positive x and z, so the family clusters around the stag; both get yaw and pitch 0.
            BlockPos FawnblockPos = new BlockPos(this.m_20185_() - f_19796_.nextInt(2), this.m_20186_(),
                    this.m_20189_() - f_19796_.nextInt(2));
            BlockPos DoeblockPos = new BlockPos(this.m_20185_() + f_19796_.nextInt(2), this.m_20186_(),
                    this.m_20189_() + f_19796_.nextInt(2));

            fawnEntity.m_20035_(FawnblockPos, 0, 0);

            doeEntity.m_20035_(DoeblockPos, 0, 0);

            worldIn.m_47205_(fawnEntity);
            worldIn.m_47205_(doeEntity);
        }

        // The parent's spawn setup runs only after the companions are added.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        return false;
    }

    // Data
    @Nullable
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
        // Offspring is always a new stag, whatever the mate.
        return (AgeableMob) ModEntityTypes.STAG.get().m_20615_(world);
    }

    // Geckolib Code
    @Override
    protected PlayState predicate(AnimationEvent<DeerEntity> event) {
        // The client-side m_91104_ check halts animation entirely when it is true.
        if (Minecraft.m_91087_().m_91104_()) {
            return PlayState.STOP;
        }

        // An attack in progress takes precedence over everything else: 1 plays the kick and 2 the
        // headbutt, both without a loop type. This class only ever writes 0 or 2.
        switch (f_19804_.m_135370_(ATTACKING)) {
            case 1 -> {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.kick"));
                return PlayState.CONTINUE;
            }
            case 2 -> {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.headbutt"));
                return PlayState.CONTINUE;
            }
            default -> {
            }
        }

        // Above the 0.05 movement threshold, walk plays when m_21232_ is non-null and idle plays
        // otherwise.
        if (f_20924_ > 0.05F) {
            if (m_21232_() != null) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.walk", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
            return PlayState.CONTINUE;
        } else if (eatingTimer >= 4 && eatingTimer <= 36) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.eat"));
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    // Headbutting Attack
    private class HeadbuttGoal extends BasicAttackGoal {
        /**
         * As an inner class it can read and write this stag's synced ATTACKING value directly.
         */
        public HeadbuttGoal() {
            super(StagEntity.this, 10, 20, 2);
        }

        @Override
        public boolean m_8036_() {
            // Starts only while ATTACKING is 0, so a headbutt never begins over a running kick or
            // headbutt.
            return f_19804_.m_135370_(ATTACKING) == 0 && super.m_8036_();
        }

        @Override
        protected void setAttack(boolean flag) {
            // True writes 2, which selects the headbutt animation, and false clears it back to 0.
            f_19804_.m_135381_(ATTACKING, flag ? (byte) 2 : (byte) 0);
        }

        @Override
        protected void onAttack(LivingEntity target) {
            // Deals 2 damage from a mob source attributed to this stag.
            target.m_6469_(DamageSource.m_19370_(StagEntity.this), 2.f);
        }

        @Override
        protected void playSound() {
        }
    }

    // Sounds
    @Override
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("stag_idle");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("stag_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("stag_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // The step volume is 0.3 times the 1.2 base, which gives 0.36.
        this.m_5496_(SoundInit.soundMap.get("stag_walking"), this.m_6121_() * 0.3f, this.m_6100_());
    }

    @Override
    protected float m_6121_() {
        return 1.2f;
    }

    @Override
    public void m_8107_() {
        // The eat sound plays only on a tick where eatingTimer is exactly 40, before the parent
        // update runs.
        if (eatingTimer == 40) {
            this.m_5496_(SoundInit.soundMap.get("stag_eat"), this.m_6121_(), this.m_6100_());
        }

        super.m_8107_();
    }
}
