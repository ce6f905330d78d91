/*
 * Maps every butterfly to one fixed geometry, texture and animation file in the nmcmobs namespace.
 * Each getter ignores its entity, so GeckoLib loads the same assets for all butterflies.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.ButterFlyEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ButterflyModel extends AnimatedGeoModel<ButterFlyEntity> {

	@Override
	public ResourceLocation getModelLocation(ButterFlyEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/butterfly.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(ButterFlyEntity entity) {
		return new ResourceLocation("nmcmobs", "textures/entity/butterfly/butterfly.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(ButterFlyEntity entity) {
		return new ResourceLocation("nmcmobs", "animations/animation.butterfly.json");
	}

}
