/*
 * Supplies constant GeckoLib geometry, texture and animation paths for the seagull. It ignores the
 * entity passed in, so all seagulls render from the same three files.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SeagullModel extends AnimatedGeoModel<SeagullEntity>
{

	@Override
	public ResourceLocation getModelLocation(SeagullEntity seagullEntity)
	{
		return new ResourceLocation("nmcmobs", "geo/seagull.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(SeagullEntity seagullEntity)
	{
		return new ResourceLocation("nmcmobs", "textures/entity/seagull.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(SeagullEntity seagullEntity)
	{
		// The name puts the mob first, like the pegasus and zebra animation files, rather than
		// following animation.<name>.json.
		return new ResourceLocation("nmcmobs", "animations/seagull.animation.json");
	}

}
