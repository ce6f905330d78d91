/*
 * Draws EnderManT1Entity through BaseNCMonsterRenderer, which receives a freshly built
 * EnderManT1Model at construction. At draw time the render type is rebuilt from whatever texture
 * that model reports for the entity being drawn.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.EnderManT1Model;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for EnderManT1Entity that changes only how the render type is chosen, like the tier 2
 * renderer.
 */
public class EnderManT1Renderer extends BaseNCMonsterRenderer<EnderManT1Entity> {
    /**
     * The model cannot be passed in, so each renderer instance builds and owns its own
     * EnderManT1Model.
     */
    public EnderManT1Renderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new EnderManT1Model());
    }

    /**
     * Ignores textureLocation and the pose, buffer and light arguments. On every call it asks the
     * geo model for this animatable's texture and hands that to RenderType.m_110458_.
     */
    @Override
    public RenderType getRenderType(EnderManT1Entity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
