/*
 * Gives GeckoLib fixed nmcmobs geometry, texture and animation locations for the thrown net
 * projectile. Each getter ignores its entity, so every thrown net uses the same three assets.
 */
package com.evravan.nmcmobs.client.model.other;

import com.evravan.nmcmobs.entities.projectile.ThrowNetEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThrowNetEntityModel extends AnimatedGeoModel<ThrowNetEntity> {

	@Override
	public ResourceLocation getModelLocation(ThrowNetEntity object) {
		// The geometry lives in a throw_net subfolder, while the texture sits directly under
		// textures/entity.
		return new ResourceLocation("nmcmobs", "geo/throw_net/throw_net_entity.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(ThrowNetEntity object) {
		return new ResourceLocation("nmcmobs", "textures/entity/throw_net_entity.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(ThrowNetEntity animatable) {
		return new ResourceLocation("nmcmobs", "animations/throw_net.animation.json");
	}
	
}
