/*
 * Renders the T. rex by passing a new TrexModel to BaseNCMonsterRenderer. It is the only
 * BaseNCMonsterRenderer subclass here that overrides getRenderType.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.TrexModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.TrexEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class TrexRenderer extends BaseNCMonsterRenderer<TrexEntity> {
    public TrexRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TrexModel());
    }
    
    /**
     * Ignores the textureLocation argument and builds the render type with RenderType.m_110458_
     * from the texture that getGeoModelProvider() reports for this entity.
     */
    @Override
    public RenderType getRenderType(TrexEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
