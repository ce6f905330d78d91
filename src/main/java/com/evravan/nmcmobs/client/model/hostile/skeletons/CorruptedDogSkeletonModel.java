/*
 * Gives GeckoLib the corrupted dog skeleton's resources. It reuses the plain dog skeleton's
 * geometry and animation files and swaps in only a corrupted texture.
 */
package com.evravan.nmcmobs.client.model.hostile.skeletons;

import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedDogSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CorruptedDogSkeletonModel extends AnimatedGeoModel<CorruptedDogSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CorruptedDogSkeletonEntity animatable) {
        // This is the same path as in DogSkeletonModel, so edits to dog_skeleton.geo.json change
        // both entities. The corrupted texture has to fit the UV layout of that shared geometry.
        return new ResourceLocation("nmcmobs", "geo/dog_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CorruptedDogSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/skeletons/corrupted_dog_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CorruptedDogSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/dog_skeleton.animation.json");
    }
}
