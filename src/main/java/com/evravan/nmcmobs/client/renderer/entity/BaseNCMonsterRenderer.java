package com.evravan.nmcmobs.client.renderer.entity;

import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Scales the model by the entity's getPercentSize. Held items, render type and rotations are left
 * to the subclasses.
 */
public class BaseNCMonsterRenderer<T extends NCMonsterEntity> extends BaseGeoEntityRenderer<T>
{
    public BaseNCMonsterRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider)
    {
        super(renderManager, modelProvider);
    }

    @Override
    public void renderEarly(T animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks)
    {
        // Applied before super, so the whole model is drawn at this size.
        stackIn.m_85841_(animatable.getPercentSize(), animatable.getPercentSize(), animatable.getPercentSize());
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }
}
