/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a ZebraSaddleItemModel for
 * geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.ZebraSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ZebraSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public ZebraSaddleItemRenderer() {
        super(new ZebraSaddleItemModel());
    }
}
