/*
 * Pairs EnderManT2Entity with EnderManT2Model. Its only change from BaseNCMonsterRenderer is how
 * the render type is chosen.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.EnderManT2Model;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT2Entity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class EnderManT2Renderer extends BaseNCMonsterRenderer<EnderManT2Entity>
{
    public EnderManT2Renderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new EnderManT2Model());
    }

    @Override
    public RenderType getRenderType(EnderManT2Entity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The textureLocation argument is ignored. The render type is built with m_110458_ from
        // the model provider's texture for this entity on every call.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
