/*
 * Supplies GeckoLib with the skeleton cyclops geometry and animation, and picks its texture from
 * the entity's skin value. Different cyclopes can therefore look different while sharing one model
 * and one animation file.
 */
package com.evravan.nmcmobs.client.model.hostile.skeleton_cyclops;

import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkeletonCyclopsModel extends AnimatedGeoModel<SkeletonCyclopsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(SkeletonCyclopsEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.skeleton_cyclops.json");
    }

    @Override
    public ResourceLocation getModelLocation(SkeletonCyclopsEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/skeleton_cyclops.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonCyclopsEntity animatable) {
        // getTypeSkin() is read on each call and appended to the file name, so a value of 2 gives
        // textures/entity/skeleton_cyclops/skeleton_cyclops_2.png. Every value it can return needs
        // a matching png.
        return new ResourceLocation("nmcmobs", "textures/entity/skeleton_cyclops/skeleton_cyclops_" + animatable.getTypeSkin() + ".png");
    }
}
