/*
 * Gives GeckoLib-rendered entities the same frozen overlay as vanilla ones. As a GeoLayerRenderer
 * it receives the usual per-frame layer arguments and passes them unchanged to
 * FrozenLayer.renderCommon, so both kinds of entity are frozen-drawn identically.
 */
package com.evravan.nmcmobs.client.renderer.projectile.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class GeoFrozenLayer <T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T>
{
    public GeoFrozenLayer(IGeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStack, MultiBufferSource buffer, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        FrozenLayer.renderCommon(matrixStack, buffer, packedLightIn, entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }
}
