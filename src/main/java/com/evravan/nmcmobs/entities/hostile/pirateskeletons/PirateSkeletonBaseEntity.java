/*
 * Provides the shared base for the pirate skeletons. It holds five synced boolean flags (SHOOT,
 * SWING, STAB, DEAD, BOOST), a timed boost, the death sequence and the weapon pool that subclasses
 * draw from. The setters write the flags that subclass animation controllers read, and m_6153_
 * removes the entity when its death counter reaches getDeathTime. m_8107_ ticks the boost timer
 * where m_5776_ is false and scatters boost particles where it is true, then defers to the
 * superclass.
 */
package com.evravan.nmcmobs.entities.hostile.pirateskeletons;

import com.evravan.nmcmobs.entities.ISpecialDeath;
import com.evravan.nmcmobs.entities.hostile.ShootingEntity;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class PirateSkeletonBaseEntity extends ShootingEntity implements ISpecialDeath {
    protected static final EntityDataAccessor<Boolean> SHOOT =
            SynchedEntityData.m_135353_(PirateSkeletonBaseEntity.class, EntityDataSerializers.f_135035_);

    protected static final EntityDataAccessor<Boolean> SWING =
            SynchedEntityData.m_135353_(PirateSkeletonBaseEntity.class, EntityDataSerializers.f_135035_);

    protected static final EntityDataAccessor<Boolean> STAB =
            SynchedEntityData.m_135353_(PirateSkeletonBaseEntity.class, EntityDataSerializers.f_135035_);

    protected static final EntityDataAccessor<Boolean> DEAD =
            SynchedEntityData.m_135353_(PirateSkeletonBaseEntity.class, EntityDataSerializers.f_135035_);

    protected static final EntityDataAccessor<Boolean> BOOST =
            SynchedEntityData.m_135353_(PirateSkeletonBaseEntity.class, EntityDataSerializers.f_135035_);

    /**
     * boostTimer counts m_8107_ calls while BOOST is set, and boostTime is the limit of 200.
     */
    private int boostTimer = 0;
    private int boostTime = 200;

    /**
     * Holds five items; CaptainPirateSkeletonEntity picks one at random for its off hand.
     */
    protected static final Item[] weapons = new Item[]{Items.f_42383_, Items.f_42430_, Items.f_42425_, Items.f_42420_, Items.f_42500_};

    public PirateSkeletonBaseEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void m_8097_() {
        // Every base flag defaults to false before the superclass defines its own data.
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(SWING, false);
        this.f_19804_.m_135372_(STAB, false);
        this.f_19804_.m_135372_(DEAD, false);
        this.f_19804_.m_135372_(BOOST, false);
        super.m_8097_();
    }

    @Override
    protected void m_8099_() {
        // Target goals go into f_21346_ and the stroll and float goals into f_21345_, and both
        // target goals share priority 1. super.m_8099_ runs after these are added.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.95F));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        super.m_8099_();
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(SHOOT) || this.f_19804_.m_135370_(SWING) || this.f_19804_.m_135370_(STAB);
    }

    public void setShooting(boolean b) {
        this.f_19804_.m_135381_(SHOOT, b);
    }

    public void setSwing(boolean b) {
        this.f_19804_.m_135381_(SWING, b);
    }

    public void setStab(boolean b) {
        this.f_19804_.m_135381_(STAB, b);
    }

    /**
     * Clears the three attack flags and BOOST but not DEAD, so a dying skeleton keeps its death
     * flag.
     */
    protected void resetState() {
        this.f_19804_.m_135381_(SHOOT, false);
        this.f_19804_.m_135381_(SWING, false);
        this.f_19804_.m_135381_(STAB, false);
        this.f_19804_.m_135381_(BOOST, false);
    }

    @Override
    protected void m_6153_() {
        // Each death call advances the counter and keeps DEAD set with the other flags cleared.
        // Removal and the burst of 20 particles, with Gaussian motion scaled by 0.02, happen only
        // on the call where f_20919_ equals getDeathTime, which is 3 * 20 = 60.
        ++f_20919_;
        this.f_19804_.m_135381_(DEAD, true);
        resetState();
        if (f_20919_ == getDeathTime()) {
            this.m_142687_(Entity.RemovalReason.KILLED);

            for (int i = 0; i < 20; ++i) {
                final var motionX = f_19796_.nextGaussian() * 0.02D;
                final var motionY = f_19796_.nextGaussian() * 0.02D;
                final var motionZ = f_19796_.nextGaussian() * 0.02D;
                this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), motionX, motionY, motionZ);
            }
        }
    }

    @Override
    public int getDeathTime() {
        return 3 * 20;
    }

    public void setBoost(boolean b) {
        this.f_19804_.m_135381_(BOOST, b);
        if (b) {
            // Raising the boost applies two effects, each lasting 100 at amplifier 0; lowering the
            // flag here removes neither effect.
            m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0));
            m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 0));
        }
    }

    @Override
    public void m_8107_() {
        if (!this.f_19853_.m_5776_()) {
            updateBoost();
        } else if (this.f_19804_.m_135370_(BOOST)) {
            // Samples a grid from -1 to just under 1 in steps of 0.1 on each axis, about 20 × 20
            // points, and keeps those inside the unit circle. Each kept point has a 1 in 500
            // chance, which gives roughly 314 / 500 ≈ 0.6 particles per call. They spread over a
            // disk around the entity at a random height up to m_20206_ and drift upward at 0.1.
            for (float i = -1; i < 1; i += 0.1f) {
                for (float j = -1; j < 1; j += 0.1f) {
                    if (i * i + j * j <= 1) {
                        if (f_19796_.nextInt(500) == 0) {
                            this.f_19853_.m_7106_(ParticleTypes.f_123744_, this.m_20185_() + i, this.m_20186_() + f_19796_.nextFloat() * this.m_20206_(), this.m_20189_() + j, 0, 0.1, 0);
                        }
                    }
                }
            }
        }

        super.m_8107_();
    }

    protected void updateBoost() {
        if (this.f_19804_.m_135370_(BOOST)) {
            // The check uses >, so the flag drops on the 201st counted call, and the timer then
            // restarts from 0.
            boostTimer++;
            if (boostTimer > boostTime) {
                boostTimer = 0;
                setBoost(false);
            }
        }
    }

    /**
     * Plays nothing when getSwingSound returns null, which is the base default; subclasses such as
     * the captain supply a sound.
     */
    public void playSwingSound() {
        final var sound = getSwingSound();
        if (sound != null) {
            m_5496_(sound, m_6121_(), m_6100_());
        }
    }

    protected SoundEvent getSwingSound() {
        return null;
    }
}
