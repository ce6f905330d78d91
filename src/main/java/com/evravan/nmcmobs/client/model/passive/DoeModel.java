/*
 * Supplies the doe's fixed geometry, texture and animation files, and on each setCustomAnimations
 * call turns the neck with yaw and pitch and the head with pitch only. The method reads the entity
 * model data from the event and builds a HeadBoneAnimator over this model's animation processor.
 * It primes the animator with the partial tick, applies the turns, and then calls the base
 * implementation.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.DoeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class DoeModel extends AnimatedGeoModel<DoeEntity> {

	@Override
	public ResourceLocation getModelLocation(DoeEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/doe.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(DoeEntity entity) {
		return new ResourceLocation("nmcmobs", "textures/entity/doe/doe.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(DoeEntity entity) {
		return new ResourceLocation("nmcmobs", "animations/animation.doe.json");
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setCustomAnimations(DoeEntity entity, int uniqueID, AnimationEvent customPredicate) {
		// Uses the first EntityModelData entry; the cast and get(0) assume at least one is
		// present.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
		// head follows the look direction only while not dying
		if(!entity.m_21224_()) {
			headAnimator.applyHeadYaw("neck", 4.0f, 0.0f, false);
			// This applyHeadPitch call takes an extra value, 45.0 for the neck and -45.0 for the
			// head, and the head gets no yaw call of its own.
			headAnimator.applyHeadPitch("neck", 1.0f, 45.0f, false);
			headAnimator.applyHeadPitch("head", 2.0f, -45.0f, false);
		}
		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}

}
