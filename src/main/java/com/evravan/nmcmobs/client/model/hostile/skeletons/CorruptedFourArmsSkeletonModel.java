/*
 * Gives GeckoLib the corrupted four-armed skeleton's resources. It shares geometry and animation
 * with the plain four-armed skeleton and differs only in its texture.
 */
package com.evravan.nmcmobs.client.model.hostile.skeletons;

import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CorruptedFourArmsSkeletonModel extends AnimatedGeoModel<CorruptedFourArmsSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CorruptedFourArmsSkeletonEntity animatable) {
        // FourArmsSkeletonModel uses this same file, and the same fourarms_skeleton.animation.json
        // below. Bone or animation changes made there affect both variants.
        return new ResourceLocation("nmcmobs", "geo/fourarms_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CorruptedFourArmsSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/skeletons/corrupted_fourarms_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CorruptedFourArmsSkeletonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/fourarms_skeleton.animation.json");
    }
}
