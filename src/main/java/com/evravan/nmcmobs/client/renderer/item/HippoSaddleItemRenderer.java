/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a HippoSaddleItemModel for
 * geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.HippoSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class HippoSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public HippoSaddleItemRenderer() {
        super(new HippoSaddleItemModel());
    }
}
