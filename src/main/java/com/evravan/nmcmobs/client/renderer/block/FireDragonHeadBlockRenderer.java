/*
 * Draws the fire dragon head block entity through GeckoLib, with one FireDragonHeadBlockModel
 * created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.FireDragonHeadTileEntity;
import com.evravan.nmcmobs.client.model.block.mobheads.FireDragonHeadBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class FireDragonHeadBlockRenderer extends GeoBlockRenderer<FireDragonHeadTileEntity> {

    /**
     * The model is fixed here; no constructor takes another.
     */
    public FireDragonHeadBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new FireDragonHeadBlockModel());
    }
}
