/*
 * Maps every PulsarEntity to one fixed geometry, texture and animation file in the nmcmobs
 * namespace for GeckoLib. No getter reads the entity, so all pulsars share the same assets.
 */
package com.evravan.nmcmobs.client.model.other;

import com.evravan.nmcmobs.entities.hostile.giant.PulsarEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PulsarModel extends AnimatedGeoModel<PulsarEntity> {

	@Override
	public ResourceLocation getAnimationFileLocation(PulsarEntity animatable) {
		return new ResourceLocation("nmcmobs", "animations/pulsar.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(PulsarEntity object) {
		return new ResourceLocation("nmcmobs", "geo/pulsar.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(PulsarEntity object) {
		// Unlike the geometry and animation paths, the texture sits in an "other" subfolder.
		return new ResourceLocation("nmcmobs", "textures/entity/other/pulsar.png");
	}

}
