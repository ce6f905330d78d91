/*
 * Picks a ram's GeckoLib files. isHorseSaddled() switches the geometry and the texture together,
 * and a single animation file covers both states.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.mountables.RamEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RamModel extends AnimatedGeoModel<RamEntity>
{
	/**
	 * Empty constructor. Every lookup reads only its entity argument, so the model holds no
	 * per-entity state.
	 */
	public RamModel()
	{
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RamEntity animatable)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.ram.json");
	}

	@Override
	public ResourceLocation getModelLocation(RamEntity object)
	{
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "geo/ram_saddled.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/ram.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(RamEntity object)
	{
		if(object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "textures/entity/ram/ram_saddled.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/ram/ram.png");
		}
	}
}
