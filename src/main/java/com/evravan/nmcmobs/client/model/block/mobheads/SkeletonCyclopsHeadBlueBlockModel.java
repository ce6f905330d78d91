/*
 * Gives GeckoLib the constant resource paths for rendering the blue skeleton cyclops head block
 * entity. The geometry and animation files are the same ones the red variant's model uses. Only
 * the texture differs, taking the _blue skin, so the two heads share their shape and motion but
 * not their colouring.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityBlue;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkeletonCyclopsHeadBlueBlockModel extends AnimatedGeoModel<SkeletonCyclopsHeadTileEntityBlue> {


    @Override
    public ResourceLocation getModelLocation(SkeletonCyclopsHeadTileEntityBlue object) {
        return new ResourceLocation("nmcmobs", "geo/skeleton_cyclops_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonCyclopsHeadTileEntityBlue object) {
        // This texture path is the one location that separates this model from the red variant's
        // model.
        return new ResourceLocation("nmcmobs", "textures/block/skeleton_cyclops_head_blue.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(SkeletonCyclopsHeadTileEntityBlue animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.skeleton_cyclops_head.json");
	}
}
