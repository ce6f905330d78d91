/*
 * Draws the blue skeleton cyclops head block entity through GeckoLib, with one
 * SkeletonCyclopsHeadBlueBlockModel created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityBlue;
import com.evravan.nmcmobs.client.model.block.mobheads.SkeletonCyclopsHeadBlueBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SkeletonCyclopsHeadBlueBlockRenderer extends GeoBlockRenderer<SkeletonCyclopsHeadTileEntityBlue> {

    /**
     * The blue model is fixed here; the red variant has its own renderer class.
     */
    public SkeletonCyclopsHeadBlueBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new SkeletonCyclopsHeadBlueBlockModel());
    }
}
