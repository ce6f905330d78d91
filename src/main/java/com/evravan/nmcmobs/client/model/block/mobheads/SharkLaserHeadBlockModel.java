/*
 * Gives GeckoLib the constant geometry, texture and animation locations for rendering the shark
 * laser head block entity under nmcmobs. No method reads its argument, so each instance resolves
 * to the same three files on every call.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.SharkLaserHeadTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SharkLaserHeadBlockModel extends AnimatedGeoModel<SharkLaserHeadTileEntity> {


    @Override
    public ResourceLocation getModelLocation(SharkLaserHeadTileEntity object) {
        // The geometry file is at the top level of geo/, while the texture is under
        // textures/block/.
        return new ResourceLocation("nmcmobs", "geo/shark_laser_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SharkLaserHeadTileEntity object) {
        return new ResourceLocation("nmcmobs", "textures/block/shark_laser_head.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(SharkLaserHeadTileEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.shark_laser_head.json");
	}
}
