/*
 * Maps RhynosEntity to fixed GeckoLib geometry, texture and animation resources in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.RhynosEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RhynosModel extends AnimatedGeoModel<RhynosEntity> {

    @Override
    public ResourceLocation getModelLocation(RhynosEntity object) {
        // All three asset files are spelled rhino, not rhynos, so a search for the class name will
        // not find them.
        return new ResourceLocation("nmcmobs", "geo/rhino.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RhynosEntity object) {
        return new ResourceLocation("nmcmobs", "textures/entity/rhino/rhino.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RhynosEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.rhino.json");
    }
}
