/*
 * Gives GeckoLib fixed nmcmobs animation, geometry and texture locations for the centaur. None of
 * the getters reads the entity, so all centaurs share these three assets.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.CentaurEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CentaurModel extends AnimatedGeoModel<CentaurEntity> {
	
	@Override
	public ResourceLocation getAnimationFileLocation(CentaurEntity animatable) {
		return new ResourceLocation("nmcmobs", "animations/centaur.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(CentaurEntity object) {
		return new ResourceLocation("nmcmobs", "geo/centaur.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CentaurEntity object) {
		return new ResourceLocation("nmcmobs", "textures/entity/centaur/centaur.png");
	}

}
