/*
 * Plugs SharkModel into BaseNCWaterRenderer for SharkEntity. Of the inherited draw path, only the
 * render type lookup is replaced; it takes its texture from the model for each shark rather than
 * from the caller.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.SharkModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.hostile.SharkEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Water renderer for SharkEntity; like the laser shark, it differs from BaseNCWaterRenderer only
 * in its render type.
 */
public class SharkRenderer extends BaseNCWaterRenderer<SharkEntity> {
    /**
     * Passes the context through and gives the water base a new SharkModel owned by this renderer.
     */
    public SharkRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SharkModel());
    }

    /**
     * The texture is resolved per call from the geo model, so the textureLocation, pose, buffer
     * and light parameters have no effect here.
     */
    @Override
    public RenderType getRenderType(SharkEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
