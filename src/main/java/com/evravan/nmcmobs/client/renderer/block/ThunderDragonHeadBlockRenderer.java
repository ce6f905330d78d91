/*
 * Draws the thunder dragon head block entity through GeckoLib, with one
 * ThunderDragonHeadBlockModel created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.ThunderDragonHeadTileEntity;
import com.evravan.nmcmobs.client.model.block.mobheads.ThunderDragonHeadBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class ThunderDragonHeadBlockRenderer extends GeoBlockRenderer<ThunderDragonHeadTileEntity> {

    /**
     * Only the context comes from the caller; the model is always this one.
     */
    public ThunderDragonHeadBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new ThunderDragonHeadBlockModel());
    }
}
