/*
 * Maps any GeoItem to fixed zebra saddle geometry, the saddled zebra entity texture and a zebra
 * animation file for GeckoLib.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.GeoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZebraSaddleItemModel extends AnimatedGeoModel<GeoItem> {
    @Override
    public ResourceLocation getModelLocation(GeoItem object) {
        return new ResourceLocation("nmcmobs", "geo/item/zebra_saddle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem object) {
        return new ResourceLocation("nmcmobs", "textures/entity/zebra/zebra_saddled.png");
    }

    /**
     * Alone among the saddle models, this one names an animation file.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        return new ResourceLocation("nmcmobs", "animations/zebra.animation.json");
    }
}
