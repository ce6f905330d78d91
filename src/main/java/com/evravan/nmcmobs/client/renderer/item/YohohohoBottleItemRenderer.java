/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a YohohohoBottleItemModel
 * for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.YohohohoBottleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class YohohohoBottleItemRenderer extends GeoItemRenderer<GeoItem> {
    public YohohohoBottleItemRenderer() {
        super(new YohohohoBottleItemModel());
    }
}
