/*
 * Supplies a fixed pegasus saddle geometry and texture to GeckoLib for any GeoItem, naming no
 * animation file.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.GeoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PegasusSaddleItemModel extends AnimatedGeoModel<GeoItem> {
	
	@Override
	public ResourceLocation getModelLocation(GeoItem object) {
		return new ResourceLocation("nmcmobs", "geo/item/pegasus_saddle.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(GeoItem object) {
		// The texture sits directly in textures/entity rather than in a per-animal subfolder as
		// the other saddle textures do.
		return new ResourceLocation("nmcmobs", "textures/entity/pegasus_saddle.png");
	}

	@Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        return null;
    }
}
