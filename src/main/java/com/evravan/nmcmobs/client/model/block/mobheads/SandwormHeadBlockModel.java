/*
 * Gives GeckoLib the fixed geometry, texture and animation paths for the sandworm head block
 * entity in the nmcmobs namespace. Every method ignores the entity passed in, so all placed heads
 * render from one shared model, skin and animation file.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.SandwormHeadTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SandwormHeadBlockModel extends AnimatedGeoModel<SandwormHeadTileEntity> {


    @Override
    public ResourceLocation getModelLocation(SandwormHeadTileEntity object) {
        // The geometry file sits at the top of geo/, while the texture sits under textures/block/.
        return new ResourceLocation("nmcmobs", "geo/sandworm_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SandwormHeadTileEntity object) {
        return new ResourceLocation("nmcmobs", "textures/block/sandworm_head.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(SandwormHeadTileEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.sandworm_head.json");
	}
}
