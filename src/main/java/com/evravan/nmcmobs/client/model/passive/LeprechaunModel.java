/*
 * Returns fixed GeckoLib geometry, texture and animation paths for the leprechaun. None of the
 * three methods reads the entity, so all leprechauns share the same files.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LeprechaunModel extends AnimatedGeoModel<LeprechaunEntity> {

	@Override
	public ResourceLocation getModelLocation(LeprechaunEntity object) {
		return new ResourceLocation("nmcmobs", "geo/leprechaun.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(LeprechaunEntity object) {
		return new ResourceLocation("nmcmobs", "textures/entity/leprechaun/leprechaun.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(LeprechaunEntity animatable) {
		return new ResourceLocation("nmcmobs", "animations/animation.leprechaun.json");
	}

}
