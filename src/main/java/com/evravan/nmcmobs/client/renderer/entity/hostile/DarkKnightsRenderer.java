/*
 * Renders dark knights by applying a fixed 0.85 factor to the pose stack before the parent render
 * runs. The texture comes from the model provider. m_7392_ accepts a plain Entity, casts it, and
 * forwards it to render, so calls through either entry point pass through the 0.85 step.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.DarkKnightsModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.knights.DarkKnightsEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DarkKnightsRenderer extends BaseNCMonsterRenderer<DarkKnightsEntity>
{
    public DarkKnightsRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new DarkKnightsModel());
    }

    @Override
    public void render(DarkKnightsEntity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn,
                       int packedLightIn)
    {
        // This runs before super.render, so the whole model, including anything the parent adds to
        // the stack, is built on top of it.
        stack.m_85841_(0.85F, 0.85F, 0.85F);

        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public RenderType getRenderType(DarkKnightsEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The textureLocation argument is ignored. The texture is asked of the model provider for
        // this entity.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLightIn)
    {
        // The cast throws ClassCastException if an entity that is not a DarkKnightsEntity reaches
        // this method.
        render((DarkKnightsEntity) entity, entityYaw, partialTicks, stack, source, packedLightIn);
    }
}
