package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.KittenModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.passive.KittenEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * KittenEntity is a vanilla cat, not an NC entity, so it sits directly on BaseGeoEntityRenderer.
 * The texture comes from KittenModel, which reads it from the entity.
 */
public class KittenRenderer extends BaseGeoEntityRenderer<KittenEntity> {
    public KittenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KittenModel());
    }

    @Override
    public RenderType getRenderType(KittenEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The texture comes from the model for this entity; the textureLocation argument is not
        // used.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
