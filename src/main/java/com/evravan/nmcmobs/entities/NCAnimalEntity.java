/*
 * Base for animated animals whose size is a synced scale factor. The factor starts at 1, is rolled
 * once at spawn setup, and is saved and read under percentSize. updateSize recomputes the box when
 * the factor changes, and m_6972_ applies the factor to that box. The class also places riders
 * from overridable X and Z offsets and leaves fall damage to an abstract causeFallDamage.
 */
package com.evravan.nmcmobs.entities;

import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class NCAnimalEntity extends Animal implements IAnimatable, INCEntity {

	protected static final EntityDataAccessor<Float> SIZE_PERCENT = SynchedEntityData.m_135353_(NCAnimalEntity.class, EntityDataSerializers.f_135029_);
	protected static final String PERCENT_KEY = "percentSize";


	public NCAnimalEntity(EntityType<? extends Animal> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8097_() {
		// The scale starts at 1, so an entity that is neither spawned through m_6518_ nor loaded
		// keeps its base size.
		this.f_19804_.m_135372_(SIZE_PERCENT, 1f);
		super.m_8097_();
	}
	
	private void updateSize() {
		this.m_6210_();
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
			MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		// Random size between 85% and 114%
		float percent = ((this.f_19796_.nextInt(30) - 15) / 100f);
		// The integer subtraction runs before the float division, so sizes move in steps of 0.01:
		// a roll of 3 gives (3 - 15) / 100 = -0.12 and a size of 0.88.
		float size = 1f + percent;
		this.setPercentSize(size);
		this.updateSize();

		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	/**
	 * Called when a datamanager parameter is set. Refreshes the dimensions when the size changes.
	 *
	 * @param key The key being set.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		// Only the scale key triggers a recompute; every key still reaches the parent.
		if (SIZE_PERCENT.equals(key)) {
			this.updateSize();
		}
		super.m_7350_(key);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// If the tag has no percentSize entry, the current scale stays as it is.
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
		// The parent box already includes m_6134_(); it is scaled by the size percent here, so a
		// factor of 1 and a size of 0.9 give 90% of the base box.
		return super.m_6972_(poseIn).m_20388_(getPercentSize());
	}

	public void m_19956_(Entity entity, Entity.MoveFunction callback) {
	    Vec3 offset = new Vec3(this.getMountedXOffset(), this.m_6048_(), this.getMountedZOffset());
	    double distance = NMCUtility.getDistance(0, offset.m_7096_(), 0, offset.m_7094_());
	    // The angle is m_146908_() plus 270 degrees: at 0 it is 270, where cos is 0 and sin is -1,
	    // so the rider sits distance units toward negative Z.
	    double rads = Math.toRadians(this.m_146908_() + 270);
		// The callback runs only when m_20363_ accepts the rider; otherwise nothing moves.
		if (this.m_20363_(entity)) {
			callback.m_20372_(entity, this.m_20185_() + distance * Math.cos(rads), this.m_20186_() + this.m_6048_() + entity.m_6049_(),
					this.m_20189_() + distance * Math.sin(rads));
		}
	}
	
	public double getMountedZOffset() {
		return 0;
	}

	public double getMountedXOffset() {
		return 0;
	}

	/**
	 * Subclasses decide fall damage from distance and multiplier alone, because m_142535_ drops
	 * the damage source.
	 */
	public abstract boolean causeFallDamage(float distance, float damageMultiplier);

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
		return causeFallDamage(distance, damageMultiplier);
	}
}
