/*
 * Supplies the bear cub's fixed geometry, texture and animation files, and on each
 * setCustomAnimations call turns its neck and head bones toward the look direction. The method
 * pulls the entity model data from the event and wraps it with this model's animation processor in
 * a HeadBoneAnimator. It primes the animator with the partial tick, applies the turns, and then
 * calls the base implementation.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.BearCubEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BearCubModel extends AnimatedGeoModel<BearCubEntity> {

	@Override
	public ResourceLocation getModelLocation(BearCubEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/bearcub.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BearCubEntity entity) {
		return new ResourceLocation("nmcmobs", "textures/entity/bearcub/bearcub.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BearCubEntity entity) {
		return new ResourceLocation("nmcmobs", "animations/animation.bearcub.json");
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setCustomAnimations(BearCubEntity entity, int uniqueID, AnimationEvent customPredicate) {
		// Takes the first EntityModelData entry; the cast and get(0) assume the event holds at
		// least one.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);
		// Must come before the apply calls, so the turns use this frame's partial tick.
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
		
		// head follows the look direction only while not dying
		if(!entity.m_21224_()) {
			// The bone names here are capitalised, "Neck" and "Head", unlike the lower-case names
			// used for the seal, doe and fawn.
			headAnimator.applyHeadYaw("Neck", 4.0f, 0.0f, false);
			headAnimator.applyHeadPitch("Neck", 4.0f, false);
			headAnimator.applyHeadYaw("Head", 1.0f, 0.0f, false);
			headAnimator.applyHeadPitch("Head", 2.0f, false);	
		}
		
		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}

}
