/*
 * Maps a hippo to its GeckoLib files. isHorseSaddled() selects both the geometry and the texture,
 * so a saddled hippo gets the saddled pair and an unsaddled one the plain pair, while the
 * animation path is fixed.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.mountables.HippoEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HippoModel extends AnimatedGeoModel<HippoEntity>
{
	/**
	 * Empty constructor. The model has no fields, and each lookup reads only the entity passed to
	 * it, so one instance can serve every hippo.
	 */
	public HippoModel()
	{
	}

	@Override
	public ResourceLocation getAnimationFileLocation(HippoEntity animatable)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.hippo.json");
	}

	@Override
	public ResourceLocation getModelLocation(HippoEntity object)
	{
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "geo/hippo_saddled.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/hippo.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(HippoEntity object)
	{
		if(object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "textures/entity/hippo/hippo_saddled.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/hippo/hippo.png");
		}
	}
}
