/*
 * Resolves the cape pirate skeleton's geometry, texture and animation files for GeckoLib. All
 * three live in a pirates_skeletons subfolder under the nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.piratesskeletons;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CapePirateSkeletonModel extends AnimatedGeoModel<CapePirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CapePirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/pirates_skeletons/cape_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CapePirateSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/pirates_skeletons/cape_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CapePirateSkeletonEntity animatable) {
        // Animation files here follow the <name>.animation.json pattern, the reverse of the dragon
        // models' animation.<name>.json, so a copied path from a dragon model would not match.
        return new ResourceLocation("nmcmobs", "animations/pirates_skeletons/cape_pirate_skeleton.animation.json");
    }
}
