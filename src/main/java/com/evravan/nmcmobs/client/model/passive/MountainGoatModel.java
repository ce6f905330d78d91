/*
 * Resolves a mountain goat's GeckoLib files. isHorseSaddled() switches the geometry and the
 * texture as a pair, and the animation file stays the same in both states.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.mountables.MountainGoatEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MountainGoatModel extends AnimatedGeoModel<MountainGoatEntity>
{
	/**
	 * Empty constructor. The model keeps no state, and every path is computed from the entity
	 * handed to each call.
	 */
	public MountainGoatModel()
	{
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MountainGoatEntity animatable)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.mountain_goat.json");
	}

	@Override
	public ResourceLocation getModelLocation(MountainGoatEntity object)
	{
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "geo/mountain_goat_saddled.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/mountain_goat.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(MountainGoatEntity object)
	{
		// Uses the same flag as getModelLocation, so the saddled texture is requested together
		// with the saddled geometry.
		if(object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "textures/entity/mountain_goat/mountain_goat_saddled.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/mountain_goat/mountain_goat.png");
		}

	}

}
