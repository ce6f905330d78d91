/*
 * Gives GeckoLib the constant resource paths for rendering the red skeleton cyclops head block
 * entity. It uses the same geometry and animation files as the blue variant's model and switches
 * only the texture, to the _red skin. Changing the shared geometry or animation therefore affects
 * both colours.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityRed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkeletonCyclopsHeadRedBlockModel extends AnimatedGeoModel<SkeletonCyclopsHeadTileEntityRed> {


    @Override
    public ResourceLocation getModelLocation(SkeletonCyclopsHeadTileEntityRed object) {
        return new ResourceLocation("nmcmobs", "geo/skeleton_cyclops_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonCyclopsHeadTileEntityRed object) {
        // This texture path is the one location that separates this model from the blue variant's
        // model.
        return new ResourceLocation("nmcmobs", "textures/block/skeleton_cyclops_head_red.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(SkeletonCyclopsHeadTileEntityRed animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.skeleton_cyclops_head.json");
	}
}
