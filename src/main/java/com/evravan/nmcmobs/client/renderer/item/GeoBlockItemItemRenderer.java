/*
 * Specializes the item renderer below for GeoBlockItem and uses GeoBlockItemModel when no model is
 * given. Its default render type factory differs from the parent's, and a caller may instead
 * supply its own factory.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.GeoBlockItemModel;
import com.evravan.nmcmobs.items.GeoBlockItem;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockItemItemRenderer extends GeoItemItemRenderer<GeoBlockItem> {

    public GeoBlockItemItemRenderer() {
        this(new GeoBlockItemModel());
    }

    public GeoBlockItemItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider) {
        super(modelProvider);
        // Replaces the default factory that the parent constructor has just set, so textures are
        // turned into render types by a different RenderType method.
        this.renderTypeGetter = RenderType::m_110446_;
    }

    public GeoBlockItemItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider, Function<ResourceLocation, RenderType> renderTypeGetter) {
        super(modelProvider);
        this.renderTypeGetter = renderTypeGetter;
    }
}
