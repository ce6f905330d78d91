/*
 * Supplies a fixed hippo saddle geometry and the saddled hippo entity texture to GeckoLib for any
 * GeoItem it renders. It names no animation file.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.GeoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HippoSaddleItemModel extends AnimatedGeoModel<GeoItem> {
	
	@Override
	public ResourceLocation getModelLocation(GeoItem object) {
		return new ResourceLocation("nmcmobs", "geo/item/hippo_saddle.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(GeoItem object) {
		return new ResourceLocation("nmcmobs", "textures/entity/hippo/hippo_saddled.png");
	}

	/**
	 * The same null return as the other saddle models without animations.
	 */
	@Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        return null;
    }
}
