/*
 * Renders the WormEntity head with a WormHeadModel on BaseGeoEntityRenderer. It uses the same two
 * steps as the body segment renderer: inherited rotations followed by one extra rotation from the
 * entity's f_19860_, and a render type built from the model's texture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.worm;

import com.evravan.nmcmobs.client.model.hostile.worm.WormHeadModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.hostile.worm.WormEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the sandworm's head. The head steers in three dimensions, so the model follows its
 * pitch as well as its yaw.
 */
public class WormHeadRenderer extends BaseGeoEntityRenderer<WormEntity> {
    /**
     * Creates a dedicated WormHeadModel for this renderer instance.
     */
    public WormHeadRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WormHeadModel());
    }

    /**
     * The texture comes from the model for this head, so the textureLocation parameter is not
     * read.
     */
    @Override
    public RenderType getRenderType(WormEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    /**
     * The extra rotation is multiplied onto the same pose stack after the base has applied its
     * own.
     */
    @Override
    protected void applyRotations(WormEntity entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // Kept before the extra rotation so that the rotation acts in the already rotated frame.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        // Unconditional, so the extra rotation is present on every frame, including any frame in
        // which f_19860_ is zero, where the rotation simply adds nothing.
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityLiving.f_19860_));
    }
}
