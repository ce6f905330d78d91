/*
 * Draws the red skeleton cyclops head block entity through GeckoLib, with one
 * SkeletonCyclopsHeadRedBlockModel created per renderer instance.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityRed;
import com.evravan.nmcmobs.client.model.block.mobheads.SkeletonCyclopsHeadRedBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SkeletonCyclopsHeadRedBlockRenderer extends GeoBlockRenderer<SkeletonCyclopsHeadTileEntityRed> {

    /**
     * The red model is fixed here; the blue variant has its own renderer class.
     */
    public SkeletonCyclopsHeadRedBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new SkeletonCyclopsHeadRedBlockModel());
    }
}
