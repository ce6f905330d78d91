/*
 * Gives GeckoLib the fixed geometry, texture and animation locations for rendering the ice dragon
 * head block entity under nmcmobs. No method reads its argument, so every instance resolves to the
 * same three files.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.IceDragonHeadTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class IceDragonHeadBlockModel extends AnimatedGeoModel<IceDragonHeadTileEntity> {


    @Override
    public ResourceLocation getModelLocation(IceDragonHeadTileEntity object) {
        // The geometry file is directly under geo/, not in a block subfolder, unlike the texture
        // path below.
        return new ResourceLocation("nmcmobs", "geo/ice_dragon_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(IceDragonHeadTileEntity object) {
        return new ResourceLocation("nmcmobs", "textures/block/ice_dragon_head.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(IceDragonHeadTileEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.ice_dragon_head.json");
	}
}
