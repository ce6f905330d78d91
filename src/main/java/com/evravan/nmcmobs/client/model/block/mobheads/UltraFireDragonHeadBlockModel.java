/*
 * Gives GeckoLib the fixed geometry, texture and animation locations for rendering the ultra fire
 * dragon head block entity under nmcmobs. These are separate ultra_fire_dragon_head files, not the
 * plain fire dragon head's, and no method reads its argument, so every instance resolves
 * identically.
 */
package com.evravan.nmcmobs.client.model.block.mobheads;

import com.evravan.nmcmobs.blockentities.UltraFireDragonHeadTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltraFireDragonHeadBlockModel extends AnimatedGeoModel<UltraFireDragonHeadTileEntity> {


    @Override
    public ResourceLocation getModelLocation(UltraFireDragonHeadTileEntity object) {
        // The geometry is at the top of geo/, while the texture path below goes under
        // textures/block/.
        return new ResourceLocation("nmcmobs", "geo/ultra_fire_dragon_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(UltraFireDragonHeadTileEntity object) {
        return new ResourceLocation("nmcmobs", "textures/block/ultra_fire_dragon_head.png");
    }

	@Override
	public ResourceLocation getAnimationFileLocation(UltraFireDragonHeadTileEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.ultra_fire_dragon_head.json");
	}
}
