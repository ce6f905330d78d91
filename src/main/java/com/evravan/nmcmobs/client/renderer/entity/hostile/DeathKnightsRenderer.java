/*
 * Renders death knights in the same way as the dark knights renderer: a 0.85 factor on the pose
 * stack before the parent render, and the texture taken from the model provider. m_7392_ casts a
 * plain Entity and forwards it to render, so both entry points share that step.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.DeathKnightsModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DeathKnightsRenderer extends BaseNCMonsterRenderer<DeathKnightsEntity>
{
    public DeathKnightsRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new DeathKnightsModel());
    }

    @Override
    public void render(DeathKnightsEntity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn,
                       int packedLightIn)
    {
        // Because this happens before super.render, every bone and every step the parent takes
        // inherits the factor.
        stack.m_85841_(0.85F, 0.85F, 0.85F);

        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public RenderType getRenderType(DeathKnightsEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The texture comes from the model provider rather than from the textureLocation argument.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLightIn)
    {
        // Passing any entity other than a DeathKnightsEntity fails at this cast with
        // ClassCastException.
        render((DeathKnightsEntity) entity, entityYaw, partialTicks, stack, source, packedLightIn);
    }
}
