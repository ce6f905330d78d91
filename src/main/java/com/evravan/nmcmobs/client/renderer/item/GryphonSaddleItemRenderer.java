/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a GryphonSaddleItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.GryphonSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GryphonSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public GryphonSaddleItemRenderer() {
        super(new GryphonSaddleItemModel());
    }
}
