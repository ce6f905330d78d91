/*
 * Supplies the baby seal's fixed geometry, texture and animation files, and on each
 * setCustomAnimations call turns its neck and head bones toward the look direction. The method
 * reads the entity model data from the event and builds a HeadBoneAnimator over this model's
 * animation processor. It primes that animator with the partial tick, applies the bone turns, and
 * only then hands off to the base implementation.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.BabySealEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BabySealModel extends AnimatedGeoModel<BabySealEntity> {

	@Override
	public ResourceLocation getModelLocation(BabySealEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/babyseal.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BabySealEntity entity) {
		return new ResourceLocation("nmcmobs", "textures/entity/babyseal/babyseal.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BabySealEntity entity) {
		return new ResourceLocation("nmcmobs", "animations/animation.babyseal.json");
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setCustomAnimations(BabySealEntity entity, int uniqueID, AnimationEvent customPredicate) {
		// Uses the first EntityModelData entry; the cast and get(0) assume the event carries at
		// least one.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);
		// Runs before any apply call, so the turns use values for this frame's partial tick.
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
		// head follows the look direction only while not dying
		if(!entity.m_21224_()) {
			// The neck gets larger first arguments than the head: 4.0 against 1.0 for yaw, and 4.0
			// against 2.0 for pitch.
			headAnimator.applyHeadYaw("neck", 4.0f, 0.0f, false);
			headAnimator.applyHeadPitch("neck", 4.0f, false);
			headAnimator.applyHeadYaw("head", 1.0f, 0.0f, false);
			headAnimator.applyHeadPitch("head", 2.0f, false);
		}
		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}

}
