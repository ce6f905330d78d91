/*
 * Maps MikeEntity to fixed GeckoLib geometry, texture and animation locations in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.MikeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MikeModel extends AnimatedGeoModel<MikeEntity> {

    @Override
    public ResourceLocation getModelLocation(MikeEntity object) {
        return new ResourceLocation("nmcmobs", "geo/mike.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MikeEntity object) {
        // Resolves to assets/nmcmobs/textures/entity/mike.png with no per-mob subfolder; the
        // argument is ignored, so every instance looks the same.
        return new ResourceLocation("nmcmobs", "textures/entity/mike.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MikeEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.mike.json");
    }
}
