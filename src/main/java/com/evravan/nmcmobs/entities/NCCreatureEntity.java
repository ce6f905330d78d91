/*
 * Base for animated pathfinding creatures that keep a synced size scale. The scale starts at 1 and
 * is rolled once at spawn setup unless random scaling was turned off. It is saved and read under
 * percentSize, with updateSize recomputing the box that m_6972_ scales. The class also owns the
 * GeckoLib animation factory and registers one controller that leaves each animation choice to the
 * abstract predicate.
 */
package com.evravan.nmcmobs.entities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public abstract class NCCreatureEntity extends PathfinderMob implements IAnimatable, INCEntity {

	protected static final EntityDataAccessor<Float> SIZE_PERCENT = SynchedEntityData.m_135353_(NCCreatureEntity.class, EntityDataSerializers.f_135029_);
	protected static final String PERCENT_KEY = "percentSize";
	/**
	 * Each entity gets one factory, created along with the entity and returned by getFactory.
	 */
	protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * When this is false, m_6518_ leaves the size at exactly 1; it must be set through
	 * setRandomScale before spawn setup runs to have any effect.
	 */
	private boolean randomScale = true;

	protected NCCreatureEntity(EntityType<? extends NCCreatureEntity> type, Level worldIn) {
		super(type, worldIn);
	}
	
	@Override
	public void registerControllers(AnimationData animationData) {
		// The transition time is 0, and every animation decision for movementController comes from
		// the subclass predicate.
		animationData.addAnimationController(new AnimationController(this, "movementController", 0F, this::predicate));
	}

	protected abstract <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event);
	
	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
	
	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(SIZE_PERCENT, 1f);
		super.m_8097_();
	}
	
	/**
	 * Protected, so subclasses may call it to recompute the box themselves.
	 */
	protected void updateSize() {
		this.m_6210_();
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
			SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		float size = 1f;

		if (this.randomScale) {
			// A roll of 0 gives (0 - 15) / 100 = -0.15 and a size of 0.85; a roll of 29 gives 0.14
			// and a size of 1.14.
			float percent = ((this.f_19796_.nextInt(30) - 15) / 100f);
			size += percent;
		}
		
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
		// Only the scale key causes a recompute, and every key is still passed on.
		if (SIZE_PERCENT.equals(key)) {
			this.updateSize();
		}
		super.m_7350_(key);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// Tags without percentSize leave the scale as it was set at creation or spawn.
		if (compound.m_128441_(PERCENT_KEY)) {
			this.setPercentSize(compound.m_128457_(PERCENT_KEY));
			this.updateSize();
		}
		super.m_7378_(compound);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		// This uses the same key m_7378_ reads, so a saved scale comes back on load.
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
		// The parent box already includes m_6134_(); scaled by the size percent, a size of 1.1
		// gives a box 10% larger.
		return super.m_6972_(poseIn).m_20388_(getPercentSize());
	}

	public void setRandomScale(boolean randomScale) {
		this.randomScale = randomScale;
	}
	
	@Override
	public void m_142687_(Entity.RemovalReason pReason) {
		super.m_142687_(pReason);
	}
}
