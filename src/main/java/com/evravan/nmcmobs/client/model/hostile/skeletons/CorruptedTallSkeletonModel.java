/*
 * Gives GeckoLib the corrupted tall skeleton's resources. It reuses the plain tall skeleton's
 * geometry and animation and supplies only its own texture from the skeletons texture folder.
 */
package com.evravan.nmcmobs.client.model.hostile.skeletons;

import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedTallSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CorruptedTallSkeletonModel extends AnimatedGeoModel<CorruptedTallSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CorruptedTallSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/tall_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CorruptedTallSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/skeletons/corrupted_tall_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CorruptedTallSkeletonEntity animatable) {
        // The same animation file drives TallSkeletonModel, so the corrupted and plain tall
        // skeletons animate identically from one resource.
        return new ResourceLocation("nmcmobs", "animations/tall_skeleton.animation.json");
    }
}
