/*
 * Abstract base for spider-type mobs that supplies shared AI goals, a spawn rule and sounds, while
 * subclasses provide the concrete entity type. They target whoever hurt them, then players and
 * slimes, and when idle they mix water-avoiding and plain strolling with looking around.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class SpiderBaseEntity extends NCMonsterEntity {
    public SpiderBaseEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn)
    {
        super(type, worldIn);
    }

    @Override
    protected void m_8099_()
    {
        // Lower priority numbers run first; FloatGoal at 1 keeps the mob afloat ahead of the
        // strolls at 5 and looking around at 6.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players and slimes share priority 4, and the true flag makes both goals require line of
        // sight.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Slime.class, true));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.3f));
    }

    @Override
    public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
        // Spawn permission comes entirely from EntityHelper.canSpawnMonster, checked at the
        // spider's current block position.
        return EntityHelper.canSpawnMonster(worldIn, spawnReasonIn, this.m_142538_());
    }

    @Override
    protected SoundEvent m_7515_()
    {
        return SoundEvents.f_12432_;
    }

    @Override
    public SoundEvent m_5592_()
    {
        return SoundEvents.f_12433_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        // The hurt sound comes from the mod's sound map, while ambient and death use vanilla sound
        // events.
        return SoundInit.soundMap.get("spider_hurt");
    }
}
