/*
 * Renders GeoItem stacks with GeckoLib's standard item renderer, using a
 * MountainGoatSaddleItemModel for geometry, texture and animation.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.MountainGoatSaddleItemModel;
import com.evravan.nmcmobs.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class MountainGoatSaddleItemRenderer extends GeoItemRenderer<GeoItem> {
    public MountainGoatSaddleItemRenderer() {
        super(new MountainGoatSaddleItemModel());
    }
}
