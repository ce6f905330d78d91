/*
 * Draws ButterFlyEntity on BaseNCAnimalRenderer with a ButterflyModel made in the constructor. The
 * render type is rebuilt on each call from the texture that model gives for the butterfly being
 * drawn.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.ButterflyModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.ButterFlyEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders ButterFlyEntity with ButterflyModel. Thin wings need both faces drawn, so the render
 * type does not cull.
 */
public class ButterflyRenderer extends BaseNCAnimalRenderer<ButterFlyEntity> {
    /**
     * Each renderer owns one ButterflyModel; the context is forwarded unchanged.
     */
    public ButterflyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ButterflyModel());
    }

    /**
     * The textureLocation argument is ignored, and so are pose, buffers and light. Only the
     * animatable matters, because it is passed to the model to get its texture.
     */
    @Override
    public RenderType getRenderType(ButterFlyEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
