/*
 * Draws the ice dragon head block entity through GeckoLib, with one IceDragonHeadBlockModel
 * created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.IceDragonHeadTileEntity;
import com.evravan.nmcmobs.client.model.block.mobheads.IceDragonHeadBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class IceDragonHeadBlockRenderer extends GeoBlockRenderer<IceDragonHeadTileEntity> {

    /**
     * Only the context is passed in; the model cannot be chosen by the caller.
     */
    public IceDragonHeadBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new IceDragonHeadBlockModel());
    }
}
