/*
 * Maps the dog skeleton to its GeckoLib geometry, texture and animation files in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.skeletons;

import com.evravan.nmcmobs.entities.hostile.skeletons.DogSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DogSkeletonModel extends AnimatedGeoModel<DogSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(DogSkeletonEntity animatable) {
        // CorruptedDogSkeletonModel points at this same geometry and animation, so changes to
        // either file reach both dog variants. Only the texture path differs between them.
        return new ResourceLocation("nmcmobs", "geo/dog_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DogSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/skeletons/dog_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DogSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/dog_skeleton.animation.json");
    }
}
