/*
 * Renders GeoBlockItem items through GeckoLib, choosing the render type from the texture with a
 * function that can be swapped in. It defaults to GeoBlockItemModel and RenderType::m_110446_.
 */
package com.evravan.nmcmobs.client.renderer;

import com.evravan.nmcmobs.client.model.item.GeoBlockItemModel;
import com.evravan.nmcmobs.items.GeoBlockItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GeoBlockItemRenderer extends GeoItemRenderer<GeoBlockItem> {
   /**
    * Maps the model's texture to the render type for every draw; it is set once, in a constructor.
    */
   private Function<ResourceLocation, RenderType> renderTypeGetter;
   
   public GeoBlockItemRenderer() {
       this(new GeoBlockItemModel());
   }
   
   public GeoBlockItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider) {
       super(modelProvider);
       this.renderTypeGetter = RenderType::m_110446_;
   }
   
   public GeoBlockItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider, Function<ResourceLocation, RenderType> renderTypeGetter) {
       super(modelProvider);
       this.renderTypeGetter = renderTypeGetter;
   }
   
   @Override
   public RenderType getRenderType(GeoBlockItem animatable, float partialTicks, PoseStack stack,
           MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
           ResourceLocation textureLocation) {
       // Only the texture location reaches the getter; the animatable, pose stack, buffers and
       // light level play no part in choosing the render type.
       return renderTypeGetter.apply(textureLocation);
   }
}
