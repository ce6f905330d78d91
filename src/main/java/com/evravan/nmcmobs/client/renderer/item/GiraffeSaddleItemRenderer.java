/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a GiraffeSaddleItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.GiraffeSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GiraffeSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public GiraffeSaddleItemRenderer() {
        super(new GiraffeSaddleItemModel());
    }
}
