/*
 * Draws a tall GeckoLib skeleton with its two hand items on the left_weapon and right_weapon
 * bones, both enlarged by 1.5 on every axis. renderEarly caches the entity and both hand stacks.
 * renderRecursively reads them for each bone, so it needs renderEarly to have run first. There is
 * a single pose for both weapons, mirrored through the sign of the X translation and the
 * third-axis angle. After a weapon bone is drawn, its buffer is swapped to one for whTexture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons;

import com.evravan.nmcmobs.client.model.hostile.skeletons.CorruptedTallSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedTallSkeletonEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.geo.render.built.GeoBone;

@SuppressWarnings("deprecation")
public class CorruptedTallSkeletonRenderer extends BaseNCMonsterRenderer<CorruptedTallSkeletonEntity>
{
    /**
     * Off-hand stack cached by renderEarly; it is drawn on the right_weapon bone.
     */
    ItemStack itemLeft;
    /**
     * Main-hand stack cached by renderEarly; it is drawn on the left_weapon bone.
     */
    ItemStack itemRight;
    /**
     * Entity last passed to renderEarly. It is used for the overlay choice and is null until
     * renderEarly first runs.
     */
    CorruptedTallSkeletonEntity entity;

    public CorruptedTallSkeletonRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new CorruptedTallSkeletonModel());
    }

    @Override
    public void renderEarly(CorruptedTallSkeletonEntity animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Caches the entity and hand stacks because renderRecursively is given only a bone.
        this.entity = animatable;
        this.itemRight = animatable.m_21120_(InteractionHand.MAIN_HAND);
        this.itemLeft = animatable.m_21120_(InteractionHand.OFF_HAND);

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(CorruptedTallSkeletonEntity entityLivingBaseIn)
    {
        // Zero as the maximum death rotation, so any death rotation scaled by it is zero.
        return 0.0F;
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {

        if (bone.getName().equals("left_weapon") || bone.getName().equals("right_weapon")) {
            stack.m_85836_();

            // One pose serves both weapons: rotX -65, with translation 0.06, 0.8 and 1.0 applied
            // after the scale.
            float scale = 1.0F;
            float translateX = 0.06F;
            float translateY = 0.8F;
            float translateZ = 1.0F;
            float rotX = -65;
            boolean stab = false;

            if (bone.getName().equals("right_weapon") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0.0F));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(5));
                // Scale is 1.5 on X, Y and Z; scale stays 1 here, so the Y factor is also 1.5. The
                // translation that follows is applied in this scaled space.
                stack.m_85841_(1.5F, scale * 1.5F, 1.5F);
                stack.m_85837_(translateX, translateY, translateZ);

                // The right_weapon bone draws the off-hand stack, using THIRD_PERSON_RIGHT_HAND. A
                // null or empty stack is skipped.
                if (itemLeft != null && !itemLeft.m_41619_())
                    Minecraft.m_91087_().m_91291_().m_174269_(itemLeft, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
            }

            if (bone.getName().equals("left_weapon") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0.0F));
                // The left side uses -5 where the right uses +5, and it negates translateX below
                // (-0.06 against 0.06) to mirror the placement.
                stack.m_85845_(Vector3f.f_122227_.m_122240_(-5));

                stack.m_85841_(1.5F, scale * 1.5F, 1.5F);
                stack.m_85837_(-translateX, translateY, translateZ);

                // The left_weapon bone draws the main-hand stack, also using
                // THIRD_PERSON_RIGHT_HAND.
                if (itemRight != null && !itemRight.m_41619_())
                    Minecraft.m_91087_().m_91291_().m_174269_(itemRight, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
            }
            stack.m_85849_();
            // The swap happens for either weapon name, even when the bone is hidden or the hand is
            // empty.
            bufferIn = rtb.m_6299_(RenderType.m_110458_(this.whTexture));
        }

        // Every bone uses the passed overlay while m_6084_ is true and OverlayTexture.f_118083_
        // otherwise.
        int lightOverlay = (this.entity.m_6084_()) ? packedOverlayIn : OverlayTexture.f_118083_;

        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(CorruptedTallSkeletonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Builds the type from the model provider's texture for this animatable, not from the
        // textureLocation argument.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
