/*
 * Maps every BigNetItem to one fixed geometry, texture and animation file for GeckoLib, ignoring
 * the item instance passed in.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.BigNetItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BigNetItemModel extends AnimatedGeoModel<BigNetItem> {
    @Override
    public ResourceLocation getModelLocation(BigNetItem object) {
        return new ResourceLocation("nmcmobs", "geo/big_net/big_net_item.geo.json");
    }

    /**
     * The texture path points into the entity textures folder even though this model renders an
     * item.
     */
    @Override
    public ResourceLocation getTextureLocation(BigNetItem object) {
        return new ResourceLocation("nmcmobs", "textures/entity/big_net.png");
    }

    /**
     * Unlike the saddle models, this one names a real animation file.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(BigNetItem animatable) {
        return new ResourceLocation("nmcmobs", "animations/big_net.animation.json");
    }
}
