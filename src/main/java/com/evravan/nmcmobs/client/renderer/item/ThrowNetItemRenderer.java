/*
 * Renders ThrowNetItem stacks with GeckoLib's standard item renderer, using a ThrowNetItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.ThrowNetItemModel;
import com.evravan.nmcmobs.items.ThrowNetItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ThrowNetItemRenderer extends GeoItemRenderer<ThrowNetItem> {

    public ThrowNetItemRenderer() {
        super(new ThrowNetItemModel());
    }
}
