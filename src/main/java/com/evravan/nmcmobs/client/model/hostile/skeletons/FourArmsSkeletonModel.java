/*
 * Maps the four-armed skeleton to its GeckoLib geometry, texture and animation files in the
 * nmcmobs namespace, with no dependence on the entity passed in.
 */
package com.evravan.nmcmobs.client.model.hostile.skeletons;

import com.evravan.nmcmobs.entities.hostile.skeletons.FourArmsSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FourArmsSkeletonModel extends AnimatedGeoModel<FourArmsSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(FourArmsSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/fourarms_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FourArmsSkeletonEntity animatable) {
        // This is the only path that separates this model from CorruptedFourArmsSkeletonModel.
        // Both models share the other two resources.
        return new ResourceLocation("nmcmobs", "textures/entity/skeletons/fourarms_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FourArmsSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/fourarms_skeleton.animation.json");
    }
}
