/*
 * Gives GeckoLib the fixed geometry, texture and animation locations for rendering the thunder
 * dragon head block entity under nmcmobs. Every method ignores its argument, so all instances
 * share one model, one skin and one animation set.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.ThunderDragonHeadTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThunderDragonHeadBlockModel extends AnimatedGeoModel<ThunderDragonHeadTileEntity> {


    @Override
    public ResourceLocation getModelLocation(ThunderDragonHeadTileEntity object) {
        // The geometry is directly under geo/, while the texture path below adds a block/ folder.
        return new ResourceLocation("nmcmobs", "geo/thunder_dragon_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ThunderDragonHeadTileEntity object) {
        return new ResourceLocation("nmcmobs", "textures/block/thunder_dragon_head.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(ThunderDragonHeadTileEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.thunder_dragon_head.json");
	}
}
