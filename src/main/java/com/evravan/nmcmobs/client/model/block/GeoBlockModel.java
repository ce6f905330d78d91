/*
 * Resolves the geometry, texture and animation resources GeckoLib uses to render an animated block
 * entity, all in the nmcmobs namespace. The geometry and texture paths are built from a name read
 * off the entity's block registry entry, so one generic class can serve any block whose asset
 * files follow that naming. Every block shares one animation file.
 */
package com.evravan.nmcmobs.client.model.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockModel<T extends BlockEntity & IAnimatable> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T tileEntity) {
        // Example: if the name read here is "foo", this returns nmcmobs:geo/block/foo.geo.json.
        // The texture method below reads the same name to give nmcmobs:textures/block/foo.png.
        String name = tileEntity.m_58900_().m_60734_().getRegistryName().m_135815_();
        return new ResourceLocation("nmcmobs", "geo/block/" + name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T tileEntity) {
        String name = tileEntity.m_58900_().m_60734_().getRegistryName().m_135815_();
        return new ResourceLocation("nmcmobs", "textures/block/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        // Unlike the two methods above, this ignores the entity, so every block rendered through
        // this model loads the same animation file.
        return new ResourceLocation("nmcmobs", "animations/animation.dummy.json");
    }
}
