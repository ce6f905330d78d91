/*
 * Wires MinotaurModel into the shared monster renderer. Apart from the render type lookup, every
 * step of drawing is inherited from BaseNCMonsterRenderer, and that lookup is tied to the entity
 * being drawn rather than to the caller's texture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.MinotaurModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders MinotaurEntity with MinotaurModel, whose texture varies per entity, so the render type
 * is built from the model's texture.
 */
public class MinotaurRenderer extends BaseNCMonsterRenderer<MinotaurEntity> {
    /**
     * Only the context is forwarded; the MinotaurModel is created here, one per renderer instance.
     */
    public MinotaurRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MinotaurModel());
    }

    /**
     * The textureLocation argument goes unused and the model is asked again for this minotaur's
     * texture. If the model returns different textures for two minotaurs, each gets its own render
     * type.
     */
    @Override
    public RenderType getRenderType(MinotaurEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
