/*
 * A creature whose animation is chosen from its vertical speed, a synced RUNNING flag and limb
 * swing, alongside its own goal set, base attributes and sounds looked up by name in
 * SoundInit.soundMap. setRunning is the only writer of RUNNING in this class, and predicate reads
 * it, so whichever code calls setRunning decides when the run loop plays.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.centaur.CentaurJumpGoal;
import com.evravan.nmcmobs.entities.goals.centaur.CentaurRunGoal;
import com.evravan.nmcmobs.setup.init.SoundInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CentaurEntity extends NCCreatureEntity {
	
	/**
	 * A synced flag, defaulted to false in m_8097_ and checked by predicate before walk and idle.
	 */
	private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.m_135353_(CentaurEntity.class, EntityDataSerializers.f_135035_);
	
	public CentaurEntity(EntityType<? extends NCCreatureEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take precedence when goals compete, so FloatGoal at 0 outranks
		// CentaurRunGoal at 1, which outranks strolling at 3.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new CentaurRunGoal(this));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.3F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 20.0f));
		this.f_21345_.m_25352_(7, new CentaurJumpGoal(this)); 
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(RUNNING, false);
	}

	public void setRunning(boolean value) {
		this.f_19804_.m_135381_(RUNNING, value);
	}
	
	/**
	 * Returns the attribute builder with this entity's base attributes
	 * 
	 * @return AttributeSupplier.Builder
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		// Only these two attributes get values here; the rest keep whatever Mob.m_21552_()
		// provides.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 200.0d)
				.m_22268_(Attributes.f_22279_, 0.16d);
	}
	
	@Override
	protected float m_20098_() {
		// Returns 1.2F in every state.
		return 1.2F;
	}
	
	/////////////////////////////////////////
	// Animation
	/////////////////////////////////////////
	
	@Override
	public void registerControllers(AnimationData data) {
		// A single controller, and predicate below chooses all of its animations.
		data.addAnimationController(new AnimationController(this, "movementController", -1.0f, this::predicate));
	}
	
	@Override
	public <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Branches are tested in order, so vertical speed wins: a running centaur moving up at
		// 0.15 plays jump, not run. Between -0.1 and 0.1, RUNNING and then limb swing above 0.1
		// decide, and idle is the fallback.
		if(m_20184_().f_82480_ >= 0.1f) {
			event.getController().setAnimation(
					new AnimationBuilder()
					.addAnimation("jump", ILoopType.EDefaultLoopTypes.LOOP));
		} else if(m_20184_().f_82480_ <= -0.1f) {
			event.getController().setAnimation(
					new AnimationBuilder()
					.addAnimation("fall", ILoopType.EDefaultLoopTypes.LOOP));
		} else if(f_19804_.m_135370_(RUNNING) == true) {
			event.getController().setAnimation(
					new AnimationBuilder()
					.addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
		} else if(Math.abs(event.getLimbSwingAmount()) > 0.1f) {
			event.getController().setAnimation(
					new AnimationBuilder()
					.addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
		} else {
			event.getController().setAnimation(
					new AnimationBuilder()
					.addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
		// Always returns CONTINUE, so the controller never stops; idle covers the motionless case.
		return PlayState.CONTINUE;
	}
	
	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	
	/////////////////////////////////////////
	// Sounds
	/////////////////////////////////////////
	
	@Override
	protected SoundEvent m_7515_() {
		// Each sound is fetched by string key on every call, so these keys must match the names
		// stored in SoundInit.soundMap.
		return SoundInit.soundMap.get("centaur_ambient");
	}
	
	@Override
	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("centaur_death");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("centaur_hurt");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Ignores pos and blockIn, and always plays centaur_walking with 0.15F and this.m_6100_()
		// as the remaining arguments.
		this.m_5496_(SoundInit.soundMap.get("centaur_walking"), 0.15F, this.m_6100_());
	}
}
