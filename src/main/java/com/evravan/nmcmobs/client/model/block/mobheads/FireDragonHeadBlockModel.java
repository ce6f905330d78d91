/*
 * Gives GeckoLib the fixed geometry, texture and animation locations for rendering the fire dragon
 * head block entity under the nmcmobs namespace. Each method ignores its argument and returns the
 * same path on every call, so every placed head shares one model, skin and animation set.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.FireDragonHeadTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FireDragonHeadBlockModel extends AnimatedGeoModel<FireDragonHeadTileEntity> {


    @Override
    public ResourceLocation getModelLocation(FireDragonHeadTileEntity object) {
        // The geometry sits directly under geo/, while the texture below goes under
        // textures/block/.
        return new ResourceLocation("nmcmobs", "geo/fire_dragon_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FireDragonHeadTileEntity object) {
        return new ResourceLocation("nmcmobs", "textures/block/fire_dragon_head.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(FireDragonHeadTileEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.fire_dragon_head.json");
	}
}
