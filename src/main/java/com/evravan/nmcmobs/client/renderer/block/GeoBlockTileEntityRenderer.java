/*
 * Generic GeckoLib renderer for any block entity that is also IAnimatable, so one class can serve
 * several block types that share GeoBlockModel.
 */
package com.evravan.nmcmobs.client.renderer.block;

import com.evravan.nmcmobs.client.model.block.GeoBlockModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class GeoBlockTileEntityRenderer<T extends BlockEntity & IAnimatable> extends GeoBlockRenderer<T> {

    /**
     * The diamond infers GeoBlockModel<T>, so the model is typed to the same block entity.
     */
    public GeoBlockTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new GeoBlockModel<>());
    }
}
