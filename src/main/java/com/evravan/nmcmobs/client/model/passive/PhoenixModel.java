/*
 * Hands GeckoLib one fixed geometry, texture and animation path for the phoenix. The entity
 * argument is never read, so every phoenix shares the same files.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PhoenixModel extends AnimatedGeoModel<PhoenixEntity>
{

	@Override
	public ResourceLocation getModelLocation(PhoenixEntity object)
	{
		return new ResourceLocation("nmcmobs", "geo/phoenix.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(PhoenixEntity object)
	{
		// The texture sits directly under textures/entity, not in a folder of its own.
		return new ResourceLocation("nmcmobs", "textures/entity/phoenix.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(PhoenixEntity animatable)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.phoenix.json");
	}

}
