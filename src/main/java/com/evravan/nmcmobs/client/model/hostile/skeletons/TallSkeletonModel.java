/*
 * Maps the tall skeleton to its GeckoLib geometry, texture and animation files in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.skeletons;

import com.evravan.nmcmobs.entities.hostile.skeletons.TallSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TallSkeletonModel extends AnimatedGeoModel<TallSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(TallSkeletonEntity animatable) {
        // CorruptedTallSkeletonModel loads this same geometry, so the shape and bone names here
        // must suit both the plain and the corrupted textures.
        return new ResourceLocation("nmcmobs", "geo/tall_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TallSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/skeletons/tall_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TallSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/tall_skeleton.animation.json");
    }
}
