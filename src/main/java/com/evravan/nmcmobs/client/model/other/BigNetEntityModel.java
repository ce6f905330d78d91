/*
 * Points GeckoLib at the big net projectile's geometry, texture and animation files in the nmcmobs
 * namespace. Each getter ignores its entity argument and returns a fixed location, so every big
 * net renders from the same three assets.
 */
package com.evravan.nmcmobs.client.model.other;

import com.evravan.nmcmobs.entities.projectile.BigNetEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BigNetEntityModel extends AnimatedGeoModel<BigNetEntity> {

	@Override
	public ResourceLocation getModelLocation(BigNetEntity object) {
		return new ResourceLocation("nmcmobs", "geo/big_net/big_net_entity.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BigNetEntity object) {
		return new ResourceLocation("nmcmobs", "textures/entity/big_net.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BigNetEntity animatable) {
		return new ResourceLocation("nmcmobs", "animations/big_net.animation.json");
	}
	
}
