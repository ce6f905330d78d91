/*
 * Gives GeckoLib fixed butterfly net geometry and texture paths for whichever GeoItem it is
 * attached to, and no animation file; the item passed in is never read.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.GeoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ButterflyNetModel extends AnimatedGeoModel<GeoItem> {
    @Override
    public ResourceLocation getModelLocation(GeoItem entity) {
        return new ResourceLocation("nmcmobs", "geo/item/butterfly_net.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem entity) {
        return new ResourceLocation("nmcmobs", "textures/item/butterfly_net.png");
    }

    /**
     * Returns null, unlike GeoItemModel, which falls back to a dummy animation file when none is
     * given.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        return null;
    }
}
