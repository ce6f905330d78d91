/*
 * Draws a WormBodyEntity segment through BaseGeoEntityRenderer with a WormBodyModel. After the
 * inherited rotations it adds one more rotation driven by the segment's own field, and it builds
 * the render type from the model's texture for that segment.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.worm;

import com.evravan.nmcmobs.client.model.hostile.worm.WormBodyModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.hostile.worm.WormBodyEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders one sandworm segment. Each segment faces the one it follows, so the model is pitched by
 * the segment's own pitch as well as turned by its yaw.
 */
public class WormBodyRenderer extends BaseGeoEntityRenderer<WormBodyEntity> {
    /**
     * Each renderer builds its own WormBodyModel; nothing else is configured.
     */
    public WormBodyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WormBodyModel());
    }

    /**
     * Asks the model for this segment's texture and ignores the textureLocation argument.
     */
    @Override
    public RenderType getRenderType(WormBodyEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    /**
     * Both the inherited rotations and the extra one are pushed onto the same matrixStackIn that
     * the model is then drawn with.
     */
    @Override
    protected void applyRotations(WormBodyEntity entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // Must run first: the base rotations set up the frame that the extra rotation below is
        // applied inside.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        // Applied on every frame with no state check, unlike DragonBaseRenderer, which adds its
        // rotation only when m_142592_ holds. The angle comes from f_19860_ through
        // Vector3f.f_122223_.m_122240_, and because rotations do not commute, moving this above
        // super would give a different pose.
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityLiving.f_19860_));
    }
}
