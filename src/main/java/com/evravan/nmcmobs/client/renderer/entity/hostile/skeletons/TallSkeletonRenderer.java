/*
 * Renders a tall skeleton GeckoLib model and draws its main-hand and off-hand items at two weapon
 * bones. renderEarly stores the entity and the m_21120_ stacks for MAIN_HAND and OFF_HAND in
 * fields. renderRecursively then reads those fields for each bone of the same frame. The two
 * weapon bones share one set of transform values, mirrored on x and on the f_122227_ angle.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons;

import com.evravan.nmcmobs.client.model.hostile.skeletons.TallSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.skeletons.TallSkeletonEntity;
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

public class TallSkeletonRenderer extends BaseNCMonsterRenderer<TallSkeletonEntity> {
    /**
     * Taken from OFF_HAND, but drawn on the right_weapon bone.
     */
    ItemStack itemLeft;
    /**
     * Taken from MAIN_HAND, but drawn on the left_weapon bone.
     */
    ItemStack itemRight;

    /**
     * Set in renderEarly and read through m_6084_ for every bone, so renderEarly must run before
     * the bones of a frame.
     */
    TallSkeletonEntity entity;

    public TallSkeletonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TallSkeletonModel());
    }

    @Override
    public void renderEarly(TallSkeletonEntity animatable, PoseStack stackIn, float ticks,
            MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        entity = animatable;

        this.itemRight = animatable.m_21120_(InteractionHand.MAIN_HAND);
        this.itemLeft = animatable.m_21120_(InteractionHand.OFF_HAND);

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn,
                packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(TallSkeletonEntity entityLivingBaseIn) {
        // Returning 0 makes the maximum death rotation zero for this mob.
        return 0;
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn,
            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only the two weapon bones take this branch; other bones go straight to the overlay
        // choice with their original buffer.
        if (bone.getName().equals("left_weapon") || bone.getName().equals("right_weapon")) {

            stack.m_85836_();

            // With scale at 1f, each weapon bone passes 1.5 on all three axes to m_85841_.
            float scale = 1f;

            // The right_weapon bone uses translateX 0.06 and an f_122227_ angle of 5, while the
            // left_weapon bone uses -0.06 and -5, so the two items sit mirrored. Both use rotX -65
            // and the same y and z offsets, 0.8 and 1.
            float translateX = 0.06F;
            float translateY = 0.8F;
            float translateZ = 1;
            float rotX = -65;
            boolean stab = false;

            // right_weapon shows itemLeft, the OFF_HAND stack, while left_weapon below shows
            // itemRight, the MAIN_HAND stack.
            if (bone.getName().equals("right_weapon") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(5));
                // m_85841_ runs before m_85837_, so the offset is given in the frame left by that
                // call.
                stack.m_85841_(1.5f, scale * 1.5f, 1.5f);

                stack.m_85837_(translateX, translateY, translateZ);

                // A null stack, or one where m_41619_ is true, draws nothing; both sides use the
                // THIRD_PERSON_RIGHT_HAND transform.
                if (itemLeft != null && !itemLeft.m_41619_()) {
                    Minecraft.m_91087_().m_91291_().m_174269_(itemLeft,
                            ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                            packedOverlayIn, stack, rtb, 0);
                }
            }

            if (bone.getName().equals("left_weapon") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(-5));

                stack.m_85841_(1.5f, scale * 1.5f, 1.5f);

                stack.m_85837_(-translateX, translateY, translateZ);

                if (itemRight != null && !itemRight.m_41619_()) {
                    Minecraft.m_91087_().m_91291_().m_174269_(itemRight,
                            ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                            packedOverlayIn, stack, rtb, 0);
                }
            }

            stack.m_85849_();
            // The weapon bone is then drawn with a consumer from rtb for whTexture. This happens
            // even for a hidden bone, since isHidden only guards the item steps.
            bufferIn = rtb.m_6299_(RenderType.m_110458_(whTexture));
        }

        // When m_6084_ is false, the overlay becomes OverlayTexture.f_118083_.
        int lightOverlay = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;

        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue,
                alpha);
    }

    @Override
    public RenderType getRenderType(TallSkeletonEntity animatable, float partialTicks,
            PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
            int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored in favour of the model provider's texture for
        // this animatable.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

}
