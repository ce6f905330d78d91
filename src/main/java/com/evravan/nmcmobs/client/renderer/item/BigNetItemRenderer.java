/*
 * Renders BigNetItem stacks with GeckoLib's standard item renderer, using a BigNetItemModel for
 * geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.BigNetItemModel;
import com.evravan.nmcmobs.items.BigNetItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class BigNetItemRenderer extends GeoItemRenderer<BigNetItem> {

    public BigNetItemRenderer() {
        super(new BigNetItemModel());
    }
}
