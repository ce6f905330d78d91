/*
 * Draws sandworm head block entities with GeckoLib, taking geometry, texture and animation paths
 * from the sandworm head block model.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.SandwormHeadTileEntity;
import com.evravan.nmcmobs.client.model.block.mobheads.SandwormHeadBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * Block-entity renderer for SandwormHeadTileEntity, creating its own model instance on each
 * construction.
 */
public class SandwormHeadBlockRenderer extends GeoBlockRenderer<SandwormHeadTileEntity> {

    public SandwormHeadBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        // The looping idle animation comes from the controller in MobHeadTileEntity.
        super(rendererDispatcherIn, new SandwormHeadBlockModel());
    }
}
