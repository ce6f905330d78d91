/*
 * Maps every ThrowNetItem to one fixed geometry, item texture and animation file for GeckoLib,
 * ignoring which instance is passed.
 */
package com.evravan.nmcmobs.client.model.item;

import com.evravan.nmcmobs.items.ThrowNetItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThrowNetItemModel extends AnimatedGeoModel<ThrowNetItem> {
    @Override
    public ResourceLocation getModelLocation(ThrowNetItem object) {
        return new ResourceLocation("nmcmobs", "geo/throw_net/throw_net_item.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ThrowNetItem object) {
        // Unlike BigNetItemModel, the texture comes from the item textures folder.
        return new ResourceLocation("nmcmobs", "textures/item/throw_net_item.png");
    }

    /**
     * Names a real animation file, as BigNetItemModel does.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(ThrowNetItem animatable) {
        return new ResourceLocation("nmcmobs", "animations/throw_net.animation.json");
    }
}
