/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a RamSaddleItemModel for
 * geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.RamSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class RamSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public RamSaddleItemRenderer() {
        super(new RamSaddleItemModel());
    }
}
