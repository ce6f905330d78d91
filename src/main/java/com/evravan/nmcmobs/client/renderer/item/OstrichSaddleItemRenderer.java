/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using an OstrichSaddleItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.OstrichSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class OstrichSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public OstrichSaddleItemRenderer() {
        super(new OstrichSaddleItemModel());
    }
}
