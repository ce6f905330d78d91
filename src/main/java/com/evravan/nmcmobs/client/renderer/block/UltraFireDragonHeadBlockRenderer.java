/*
 * Draws the ultra fire dragon head block entity through GeckoLib, with one
 * UltraFireDragonHeadBlockModel created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.UltraFireDragonHeadTileEntity;
import com.evravan.nmcmobs.client.model.block.mobheads.UltraFireDragonHeadBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class UltraFireDragonHeadBlockRenderer extends GeoBlockRenderer<UltraFireDragonHeadTileEntity> {

    /**
     * The model is fixed here, apart from the plain fire dragon head renderer.
     */
    public UltraFireDragonHeadBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new UltraFireDragonHeadBlockModel());
    }
}
