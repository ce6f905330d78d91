/*
 * Draws a four-armed skeleton from a GeckoLib model and renders a held item at each of its four
 * arm bones. renderEarly runs first for each frame and stores the entity and its getAllItemsHold
 * array in fields. renderRecursively then reads those fields for every bone, so it depends on that
 * call order. Each arm bone's item transforms and draw sit between m_85836_ and m_85849_, and only
 * then is the bone handed to the base renderer.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons;

import com.evravan.nmcmobs.client.model.hostile.skeletons.FourArmsSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.skeletons.FourArmsSkeletonEntity;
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
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class FourArmsSkeletonRenderer extends BaseNCMonsterRenderer<FourArmsSkeletonEntity> {

    /**
     * Held items indexed by arm: 0 top_left_arm, 1 bottom_left_arm, 2 bottom_right_arm, 3
     * top_right_arm. The array therefore needs at least four entries, and it is replaced on every
     * renderEarly call.
     */
    ItemStack[] arms;
    /**
     * Entity of the frame being drawn, set in renderEarly. renderRecursively calls m_6084_ on it
     * for every bone, so it must be set before the first bone is rendered.
     */
    FourArmsSkeletonEntity entity;

    public FourArmsSkeletonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FourArmsSkeletonModel());
    }

    @Override
    public void renderEarly(FourArmsSkeletonEntity animatable, PoseStack stackIn, float ticks,
            MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Caching here lets the per-bone callback, which receives no entity parameter, reach the
        // entity and its items.
        entity = animatable;
        arms = animatable.getAllItemsHold();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn,
                packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(FourArmsSkeletonEntity entityLivingBaseIn) {
        // Returning 0 makes the maximum death rotation zero for this mob instead of the base
        // renderer's value.
        return 0;
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn,
            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only the four arm bones take this branch. Every other bone goes straight to the overlay
        // choice and the base call with the buffer it was given.
        if (bone.getName().equals("top_left_arm") || bone.getName().equals("bottom_left_arm")
                || bone.getName().equals("bottom_right_arm")
                || bone.getName().equals("top_right_arm")) {
            // The angle, offset and item draw below all sit between this call and m_85849_, which
            // closes the branch before the bone itself is passed on.
            stack.m_85836_();
            if (bone.getName().equals("top_left_arm") && !bone.isHidden()) {
                // Each arm applies its own fixed angles about f_122223_, f_122225_ and f_122227_
                // and then an offset, here -75, 0, 0 and (0.18, 0.15, 0.4). The right-side arms
                // use negative x offsets (-0.25, -0.15), while the left-side arms use positive
                // ones.
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-75));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(0.18, 0.15, 0.4);

                // A null slot, or one where m_41619_ is true, is skipped, so an arm without an
                // item draws nothing extra. Every arm uses the THIRD_PERSON_RIGHT_HAND transform
                // and passes 0 as the last argument.
                if (arms[0] != null && !arms[0].m_41619_()) {
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[0],
                            ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                            packedOverlayIn, stack, rtb, 0);
                }
            }

            if (bone.getName().equals("bottom_left_arm") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-65));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(0.22, 0.1, 0.75);

                if (arms[1] != null && !arms[1].m_41619_()) {
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[1],
                            ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                            packedOverlayIn, stack, rtb, 0);
                }
            }

            if (bone.getName().equals("bottom_right_arm") && !bone.isHidden()) {
                // Only this arm has a non-zero angle about f_122225_ (5); its offset also sits
                // lowest and furthest out, at (-0.25, 0.2, 0.75).
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-60));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(5));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(-0.25, 0.2, 0.75);

                if (arms[2] != null && !arms[2].m_41619_()) {
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[2],
                            ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                            packedOverlayIn, stack, rtb, 0);
                }
            }

            if (bone.getName().equals("top_right_arm") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-65));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(-0.15, 0.15, 0.4);

                if (arms[3] != null && !arms[3].m_41619_()) {
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[3],
                            ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                            packedOverlayIn, stack, rtb, 0);
                }
            }

            stack.m_85849_();
            // After the item draw, the bone is given a consumer from rtb for whTexture instead of
            // the bufferIn it arrived with. This swap happens even when the bone is hidden,
            // because only the item steps check isHidden.
            bufferIn = rtb.m_6299_(RenderType.m_110458_(whTexture));
        }

        // When m_6084_ is false, the overlay passed on is replaced by OverlayTexture.f_118083_
        // for every bone.
        int lightOverlay = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;

        // Arm bones reach this call with the swapped buffer, and any bone may carry the replaced
        // overlay.
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue,
                alpha);
    }

    @Override
    public RenderType getRenderType(FourArmsSkeletonEntity animatable, float partialTicks,
            PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
            int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation parameter is ignored; the render type is built with
        // RenderType.m_110458_ from the texture the model provider returns for this animatable.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
