package com.evravan.nmcmobs.client.renderer.entity.hostile.dragon;

import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Shared by the four dragons: pitches the body while flying and keeps a dying dragon level, since
 * it rises while its death runs.
 */
public class DragonBaseRenderer<T extends AbstractDragonEntity> extends BaseNCMonsterRenderer<T> {

    public DragonBaseRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager, modelProvider);
    }

    @Override
    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    protected void applyRotations(T entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);

        // Only in flight does the body follow the pitch, as for the pegasus.
        if (entityLiving.m_142592_()) {
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityLiving.f_19860_));
        }
    }

    @Override
    protected float getDeathMaxRotation(T entityLivingBaseIn) {
        return 0F;
    }
}
