/*
 * Draws PulsarEntity with BaseNCMonsterRenderer and a PulsarModel built per renderer. The single
 * override routes the render type through the model's texture for the entity at hand instead of
 * the texture the caller passes.
 */
package com.evravan.nmcmobs.client.renderer.entity.other;

import com.evravan.nmcmobs.client.model.other.PulsarModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.giant.PulsarEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders PulsarEntity with PulsarModel; only the render type differs from BaseNCMonsterRenderer.
 */
public class PulsarRenderer extends BaseNCMonsterRenderer<PulsarEntity> {
    /**
     * Only the context is taken; the PulsarModel is fixed here.
     */
    public PulsarRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PulsarModel());
    }

    /**
     * Looks up this pulsar's texture from the geo model on each call and builds the render type
     * from it, leaving every other parameter unused.
     */
    @Override
    public RenderType getRenderType(PulsarEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
