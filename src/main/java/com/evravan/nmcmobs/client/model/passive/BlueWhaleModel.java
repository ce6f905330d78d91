/*
 * Gives GeckoLib fixed nmcmobs geometry, texture and animation locations for the blue whale. No
 * getter reads the entity passed in, so every whale renders from the same three assets.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.BlueWhaleEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BlueWhaleModel extends AnimatedGeoModel<BlueWhaleEntity> {

	@Override
	public ResourceLocation getModelLocation(BlueWhaleEntity whaleEntity) {
		return new ResourceLocation("nmcmobs", "geo/blue_whale.geo.json");
	}
	
	@Override
	public ResourceLocation getTextureLocation(BlueWhaleEntity whaleEntity) {
		return new ResourceLocation("nmcmobs", "textures/entity/blue_whale/blue_whale.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BlueWhaleEntity whaleEntity) {
		return new ResourceLocation("nmcmobs", "animations/animation.blue_whale.json");
	}

}
