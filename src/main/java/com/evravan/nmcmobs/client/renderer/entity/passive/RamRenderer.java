/*
 * Draws RamEntity with BaseNCAnimalRenderer and a RamModel owned by the renderer, setting
 * f_114477_ to 0.6F once construction is done. The render type is rebuilt from the model's
 * per-entity texture whenever it is requested.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.RamModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.mountables.RamEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Mount renderer for RamEntity; RamModel switches geo and texture with the saddle.
 */
public class RamRenderer extends BaseNCAnimalRenderer<RamEntity> {
    /**
     * Supplies a new RamModel to the base and then changes one inherited field.
     */
    public RamRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RamModel());
        // Set after super(...), so this value is the one in effect after construction.
        this.f_114477_ = 0.6F;
    }

    /**
     * textureLocation is ignored. The model is asked for this ram's texture so that the saddle
     * variant's texture is picked up.
     */
    @Override
    public RenderType getRenderType(RamEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
