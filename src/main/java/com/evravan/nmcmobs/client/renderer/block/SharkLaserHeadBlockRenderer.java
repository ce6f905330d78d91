/*
 * Draws the shark laser head block entity through GeckoLib, with one SharkLaserHeadBlockModel
 * created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.SharkLaserHeadTileEntity;
import com.evravan.nmcmobs.client.model.block.mobheads.SharkLaserHeadBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SharkLaserHeadBlockRenderer extends GeoBlockRenderer<SharkLaserHeadTileEntity> {

    /**
     * The model is built here and bound for the renderer's lifetime.
     */
    public SharkLaserHeadBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new SharkLaserHeadBlockModel());
    }
}
