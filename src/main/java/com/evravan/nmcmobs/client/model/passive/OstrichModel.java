/*
 * Gives GeckoLib the ostrich's files. isHorseSaddled() picks the saddled or plain geometry, the
 * texture comes from the same test so the two agree, and the animation path is constant.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.mountables.OstrichEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OstrichModel extends AnimatedGeoModel<OstrichEntity>
{
	/**
	 * Does nothing. With no fields, one instance is enough for any number of ostriches.
	 */
	public OstrichModel()
	{
	}

	@Override
	public ResourceLocation getAnimationFileLocation(OstrichEntity animatable)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.ostrich.json");
	}

	@Override
	public ResourceLocation getModelLocation(OstrichEntity object)
	{
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "geo/ostrich_saddled.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/ostrich.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(OstrichEntity object)
	{
		if(object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "textures/entity/ostrich/ostrich_saddled.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/ostrich/ostrich.png");
		}
	}
}
