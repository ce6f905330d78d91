/*
 * Points GeckoLib at a fixed giraffe saddle geometry and reuses the saddled giraffe entity texture
 * for the item. It supplies no animation file and never reads the GeoItem argument.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.GeoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiraffeSaddleItemModel extends AnimatedGeoModel<GeoItem> {
    @Override
    public ResourceLocation getModelLocation(GeoItem object) {
        return new ResourceLocation("nmcmobs", "geo/item/giraffe_saddle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem object) {
        return new ResourceLocation("nmcmobs", "textures/entity/giraffe/giraffe1_saddled.png");
    }

    /**
     * Returns null, so no animation file is named for this saddle.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        return null;
    }
}
