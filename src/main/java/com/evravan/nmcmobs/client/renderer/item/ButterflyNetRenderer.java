/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a ButterflyNetModel for
 * geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.ButterflyNetModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ButterflyNetRenderer extends GeoItemRenderer<GeoItem> {

    public ButterflyNetRenderer() {
        super(new ButterflyNetModel());
    }
}
