/*
 * Supplies fixed bottle geometry and an item-folder texture to GeckoLib for any GeoItem it
 * renders, naming no animation file; the argument is never read.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.GeoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YohohohoBottleItemModel extends AnimatedGeoModel<GeoItem> {
	
	@Override
	public ResourceLocation getModelLocation(GeoItem entity) {
		return new ResourceLocation("nmcmobs", "geo/item/yohohoho_bottle.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(GeoItem entity) {
		return new ResourceLocation("nmcmobs", "textures/item/yohohoho_bottle.png");
	}

	/**
	 * Returns null, so no animation file is named for the bottle.
	 */
	@Override
    public ResourceLocation getAnimationFileLocation(GeoItem entity) {
        return null;
    }
}
