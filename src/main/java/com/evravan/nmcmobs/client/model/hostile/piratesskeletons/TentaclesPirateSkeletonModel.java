/*
 * Supplies GeckoLib with the fixed geometry, texture and animation paths for the tentacle pirate
 * skeleton entity, under pirates_skeletons in the nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.piratesskeletons;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TentaclesPirateSkeletonModel extends AnimatedGeoModel<TentaclePirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(TentaclePirateSkeletonEntity animatable) {
        // The resource names use the plural tentacles_pirate_skeleton, matching this model's class
        // name rather than the entity class TentaclePirateSkeletonEntity. The asset files must
        // carry that spelling.
        return new ResourceLocation("nmcmobs", "geo/pirates_skeletons/tentacles_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TentaclePirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/pirates_skeletons/tentacles_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TentaclePirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/pirates_skeletons/tentacles_pirate_skeleton.animation.json");
    }
}
