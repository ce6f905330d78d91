/*
 * Tells GeckoLib where the captain pirate skeleton's geometry, texture and animation are, each
 * under pirates_skeletons in the nmcmobs namespace, with no per-entity variation.
 */
package com.evravan.nmcmobs.client.model.hostile.piratesskeletons;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The type parameter ties these three methods to CaptainPirateSkeletonEntity, but the argument is
 * still ignored, so the paths are the same for every captain.
 */
public class CaptainPirateSkeletonModel extends AnimatedGeoModel<CaptainPirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CaptainPirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/pirates_skeletons/captain_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CaptainPirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/pirates_skeletons/captain_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CaptainPirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/pirates_skeletons/captain_pirate_skeleton.animation.json");
    }
}
