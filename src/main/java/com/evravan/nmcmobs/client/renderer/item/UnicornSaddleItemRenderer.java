/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a UnicornSaddleItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.UnicornSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class UnicornSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public UnicornSaddleItemRenderer() {
        super(new UnicornSaddleItemModel());
    }
}
