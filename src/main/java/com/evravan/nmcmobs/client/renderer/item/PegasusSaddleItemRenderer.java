/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a PegasusSaddleItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.PegasusSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class PegasusSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public PegasusSaddleItemRenderer() {
        super(new PegasusSaddleItemModel());
    }
}
