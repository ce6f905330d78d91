/*
 * Base for animated water animals with the same synced size scale as the other base classes. The
 * scale starts at 1, is rolled once at spawn setup, is saved and read under percentSize, and is
 * applied to the box by m_6972_. The class adds a synced attack delay counter that the tick
 * override lowers by one each tick. The setter floors the counter at 0, so isRefreshDelayActive
 * turns false once it runs out. It also has the same static spawn check as the fish base.
 */
package com.evravan.nmcmobs.entities;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class NCWaterEntity extends WaterAnimal implements IAnimatable, INCEntity {

	/**
	 * A synced tick counter; any value above 0 means the delay is still running.
	 */
	protected static final EntityDataAccessor<Integer> REFRESH_ATTACK_DELAY = SynchedEntityData.m_135353_(NCWaterEntity.class, EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<Float> SIZE_PERCENT = SynchedEntityData.m_135353_(NCWaterEntity.class, EntityDataSerializers.f_135029_);
	protected static final String PERCENT_KEY = "percentSize";

	protected NCWaterEntity(EntityType<? extends WaterAnimal> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(SIZE_PERCENT, 1f);
		// The delay starts at 0, so no delay is active after creation.
		this.f_19804_.m_135372_(REFRESH_ATTACK_DELAY, 0);
		super.m_8097_();
	}
	
	private void updateSize() {
		this.m_6210_();
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
			@Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
		// Random size between 85% and 114%
		float percent = ((this.f_19796_.nextInt(30) - 15) / 100f);
		// A roll of 10 gives (10 - 15) / 100 = -0.05 and a size of 0.95.
		float size = 1f + percent;
		this.setPercentSize(size);
		this.updateSize();

		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	/**
	 * Called when a data manager parameter is set. Refreshes the dimensions when the size changes.
	 *
	 * @param key The key being set.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		if (SIZE_PERCENT.equals(key)) {
			this.updateSize();
		}
		super.m_7350_(key);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// A missing percentSize entry keeps the scale unchanged.
		if (compound.m_128441_(PERCENT_KEY)) {
			this.setPercentSize(compound.m_128457_(PERCENT_KEY));
			this.updateSize();
		}
		super.m_7378_(compound);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		compound.m_128350_(PERCENT_KEY, this.getPercentSize());
		super.m_7380_(compound);
	}

	public void setPercentSize(float size) {
		this.f_19804_.m_135381_(SIZE_PERCENT, size);
	}

	public float getPercentSize() {
		return this.f_19804_.m_135370_(SIZE_PERCENT);
	}

	@Override
	public EntityDimensions m_6972_(Pose poseIn) {
		// Scales the parent box by the synced factor; a size of 1.14 makes the box 14% larger.
		return super.m_6972_(poseIn).m_20388_(getPercentSize());
	}

	public static boolean canSpawnHere(EntityType<? extends NCWaterEntity> entity, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand) {

		if (world.m_46791_() == Difficulty.PEACEFUL) {
			return false;
		}
		// Nineteen times in 20, a position where m_46861_ holds is rejected; a roll of 0 skips
		// that test.
		if (rand.nextInt(20) != 0) {
			if (world.m_46861_(pos)) {
				return false;
			}
		}
		// Spawners pass outright; otherwise the fluid at pos must be in tag f_13131_.
		return reason == MobSpawnType.SPAWNER || world.m_6425_(pos).m_205070_(FluidTags.f_13131_);
	}
	
	@Override
	public void m_6710_(@Nullable LivingEntity target) {
		// Ignore attempts to target itself.
		if (target == this) {
			return;
		}
		super.m_6710_(target);
	}
	
	public int getRefreshDelay() {
		return this.f_19804_.m_135370_(REFRESH_ATTACK_DELAY);
	}
	
	public boolean isRefreshDelayActive() {
		return this.getRefreshDelay() > 0;
	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
		// The counter drops after the parent tick, and at 0 the setter turns -1 back into 0. So a
		// delay of 3 ends after three ticks and then stays at 0.
		this.setRefreshAttackDelay(this.getRefreshDelay() - 1);
	}

	public void setRefreshAttackDelay(int refreshAttackDelay) {
		// Negative input is stored as 0 instead.
		if (refreshAttackDelay >= 0) {
			this.f_19804_.m_135381_(REFRESH_ATTACK_DELAY, refreshAttackDelay);
		} else {
			this.f_19804_.m_135381_(REFRESH_ATTACK_DELAY, 0);
		}
	}
}
