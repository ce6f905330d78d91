/*
 * Maps the small pirate skeleton to its GeckoLib geometry, texture and animation files under
 * pirates_skeletons in the nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.piratesskeletons;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SmallPirateSkeletonModel extends AnimatedGeoModel<SmallPirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(SmallPirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/pirates_skeletons/small_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SmallPirateSkeletonEntity animatable) {
        // Geometry, texture and animation all share the base name small_pirate_skeleton and differ
        // only in folder and suffix. Renaming the assets means changing all three strings
        // together.
        return new ResourceLocation("nmcmobs", "textures/entity/pirates_skeletons/small_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SmallPirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/pirates_skeletons/small_pirate_skeleton.animation.json");
    }
}
