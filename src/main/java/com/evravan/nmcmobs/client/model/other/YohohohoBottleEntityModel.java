/*
 * Renders the bottle projectile with geometry and texture taken from the item asset folders. Both
 * are fixed nmcmobs locations that do not depend on the entity.
 */
package com.evravan.nmcmobs.client.model.other;

import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YohohohoBottleEntityModel extends AnimatedGeoModel<YohohohoBottleEntity> {

	@Override
	public ResourceLocation getModelLocation(YohohohoBottleEntity entity) {
		return new ResourceLocation("nmcmobs", "geo/item/yohohoho_bottle.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(YohohohoBottleEntity entity) {
		return new ResourceLocation("nmcmobs", "textures/item/yohohoho_bottle.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(YohohohoBottleEntity entity) {
		// No animation file is given; null is returned instead of a location.
		return null;
	}

}
