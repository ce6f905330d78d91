/*
 * Returns fixed GeckoLib resources for the stag. None of the methods inspects the entity, so every
 * stag uses one geometry, one texture and one animation file.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.StagEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class StagModel extends AnimatedGeoModel<StagEntity>
{

	@Override
	public ResourceLocation getModelLocation(StagEntity stagEntity)
	{
		return new ResourceLocation("nmcmobs", "geo/stag.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(StagEntity stagEntity)
	{
		// The texture lives in a stag subfolder, while the geometry sits directly under geo.
		return new ResourceLocation("nmcmobs", "textures/entity/stag/stag.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(StagEntity stagEntity)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.stag.json");
	}

}
