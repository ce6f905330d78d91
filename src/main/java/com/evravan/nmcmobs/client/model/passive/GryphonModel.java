/*
 * Chooses the GeckoLib resources for a gryphon. hasSaddle() switches the geometry and the texture
 * in the same call pattern, so the saddled texture is paired with the saddled geometry, and one
 * animation file covers both states.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GryphonModel extends AnimatedGeoModel<GryphonEntity> {

	@Override
	public ResourceLocation getModelLocation(GryphonEntity object) {
		if(object.hasSaddle()) {
			return new ResourceLocation("nmcmobs", "geo/gryphonsaddle.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/gryphon.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(GryphonEntity object) {
		if(object.hasSaddle()) {
			return new ResourceLocation("nmcmobs", "textures/entity/gryphon/gryphonsaddle.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/gryphon/gryphon.png");
		}
	}

	@Override
	public ResourceLocation getAnimationFileLocation(GryphonEntity animatable) {
		// Saddled and unsaddled gryphons share this file, so it is played on either geometry.
		return new ResourceLocation("nmcmobs", "animations/animation.gryphon.json");
	}

}
