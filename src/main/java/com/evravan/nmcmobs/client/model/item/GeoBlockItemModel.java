/*
 * Derives geometry and texture paths for a block's item form from the item's registry name, so one
 * generic model serves any animatable item whose assets follow the geo/block and textures/block
 * naming, with a shared dummy animation file.
 */
package com.evravan.nmcmobs.client.model.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * T must be both an Item, for its registry name, and IAnimatable, as GeckoLib's model type
 * requires.
 */
public class GeoBlockItemModel<T extends Item & IAnimatable> extends AnimatedGeoModel<T> {

    @Override
    public ResourceLocation getModelLocation(T item) {
        String name = item.getRegistryName().m_135815_();
        // The m_135815_ string is slotted in directly: a value of lamp yields
        // geo/block/lamp.geo.json here and textures/block/lamp.png below.
        return new ResourceLocation("nmcmobs", "geo/block/" + name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T item) {
        String name = item.getRegistryName().m_135815_();
        return new ResourceLocation("nmcmobs", "textures/block/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T item) {
        // Every block item shares this one animation file, whatever its name.
        return new ResourceLocation("nmcmobs", "animations/animation.dummy.json");
    }
}
