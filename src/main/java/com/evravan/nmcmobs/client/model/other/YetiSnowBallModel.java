/*
 * Gives GeckoLib fixed nmcmobs geometry and texture locations for the snowball projectile. Each
 * getter ignores the entity.
 */
package com.evravan.nmcmobs.client.model.other;

import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YetiSnowBallModel extends AnimatedGeoModel<YetiSnowBallEntity> {

	@Override
	public ResourceLocation getModelLocation(YetiSnowBallEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/yeti_snowball.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(YetiSnowBallEntity entity) {
		// The snowball is textured from the sheet in the yeti folder, not from a file of its own.
		return new ResourceLocation("nmcmobs", "textures/entity/yeti/yeti.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(YetiSnowBallEntity entity) {
		// Null stands in for an animation file location.
		return null;
	}

}
