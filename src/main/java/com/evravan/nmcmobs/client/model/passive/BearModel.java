/*
 * Supplies the adult bear's fixed geometry, texture and animation files, and on each
 * setCustomAnimations call turns its neck and head bones toward the look direction. The method
 * reads the entity model data from the event and builds a HeadBoneAnimator over this model's
 * animation processor. It primes the animator with the partial tick, applies the turns, and lastly
 * calls the base implementation.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.BearEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BearModel extends AnimatedGeoModel<BearEntity> {

	@Override
	public ResourceLocation getModelLocation(BearEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/bear.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BearEntity entity) {
		return new ResourceLocation("nmcmobs", "textures/entity/bear/bear.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BearEntity entity) {
		return new ResourceLocation("nmcmobs", "animations/animation.bear.json");
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setCustomAnimations(BearEntity entity, int uniqueID, AnimationEvent customPredicate) {
		// Uses the first EntityModelData entry; the cast and get(0) assume the event carries at
		// least one.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);
		// Called ahead of the apply calls, so the turns use the current partial tick.
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
		
		// head follows the look direction only while not dying
		if(!entity.m_21224_()) {
			// The bones are addressed as "BearNeck" and "BearHead", and the neck again gets the
			// larger first arguments.
			headAnimator.applyHeadYaw("BearNeck", 4.0f, 0.0f, false);
			headAnimator.applyHeadPitch("BearNeck", 4.0f, false);
			headAnimator.applyHeadYaw("BearHead", 1.0f, 0.0f, false);
			headAnimator.applyHeadPitch("BearHead", 2.0f, false);	
		}
		
		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}

}
