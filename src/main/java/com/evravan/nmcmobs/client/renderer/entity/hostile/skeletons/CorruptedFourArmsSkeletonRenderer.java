/*
 * Draws a four-armed GeckoLib skeleton and places one held item on each of its four arm bones.
 * renderEarly caches the entity and the array from getAllItemsHold. renderRecursively reads both
 * fields, so renderEarly must run first. Each arm bone has a fixed pose with no
 * animation-dependent branch. After an arm bone is handled, the buffer for that bone is swapped to
 * one for whTexture, and every bone gets an overlay chosen by m_6084_.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons;

import com.evravan.nmcmobs.client.model.hostile.skeletons.CorruptedFourArmsSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;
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

@SuppressWarnings("deprecation")
public class CorruptedFourArmsSkeletonRenderer extends BaseNCMonsterRenderer<CorruptedFourArmsSkeletonEntity>
{
    /**
     * Items from getAllItemsHold, indexed by arm: 0 top_left_arm, 1 bottom_left_arm, 2
     * bottom_right_arm, 3 top_right_arm. The array must have at least four slots, because each
     * index is read without a length check.
     */
    ItemStack[] arms;
    /**
     * Entity last passed to renderEarly. renderRecursively reads it for the overlay choice, and it
     * stays null until renderEarly has run once.
     */
    CorruptedFourArmsSkeletonEntity entity;

    public CorruptedFourArmsSkeletonRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new CorruptedFourArmsSkeletonModel());
    }

    @Override
    public void renderEarly(CorruptedFourArmsSkeletonEntity animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Stores the entity and the held items because renderRecursively receives only a bone.
        this.entity = animatable;
        this.arms = animatable.getAllItemsHold();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(CorruptedFourArmsSkeletonEntity entityLivingBaseIn)
    {
        // Zero as the maximum death rotation, so any death rotation scaled by it becomes zero.
        return 0.0F;
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {

        // The four arm bone names are the only ones that get an item; every other bone skips to
        // the overlay choice.
        if (bone.getName().equals("top_left_arm") || bone.getName().equals("bottom_left_arm") || bone.getName().equals("bottom_right_arm") || bone.getName().equals("top_right_arm")) {
            stack.m_85836_();

            // The top arms use a smaller Z offset (0.4) than the bottom arms (0.75), and the left
            // arms use positive X offsets while the right arms use negative ones.
            if (bone.getName().equals("top_left_arm") && !bone.isHidden()) {
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-75));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0.0F));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(0.18, 0.15, 0.4);

                // Each slot is drawn with THIRD_PERSON_RIGHT_HAND, whichever side of the body its
                // bone is on. A null or empty slot is skipped.
                if (arms[0] != null && !arms[0].m_41619_())
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[0], ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);

            }
            if (bone.getName().equals("bottom_left_arm") && !bone.isHidden()) {
                // The bottom left arm tilts to -65 on the first axis, against -75 for the top left
                // arm.
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-65));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0.0F));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(0.22, 0.1, 0.75);

                if (arms[1] != null && !arms[1].m_41619_())
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[1], ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
            }
            if (bone.getName().equals("bottom_right_arm") && !bone.isHidden()) {
                // The bottom right arm is the only one with a non-zero second-axis value (5), as
                // well as a -60 first-axis value.
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-60));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(5));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(-0.25, 0.2, 0.75);

                if (arms[2] != null && !arms[2].m_41619_())
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[2], ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
            }
            if (bone.getName().equals("top_right_arm") && !bone.isHidden()) {
                // The top right arm mirrors the top left's placement in X (-0.15 against 0.18) but
                // uses -65 instead of -75.
                stack.m_85845_(Vector3f.f_122223_.m_122240_(-65));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(0.0F));
                stack.m_85845_(Vector3f.f_122227_.m_122240_(0));

                stack.m_85837_(-0.15, 0.15, 0.4);

                if (arms[3] != null && !arms[3].m_41619_())
                    Minecraft.m_91087_().m_91291_().m_174269_(arms[3], ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
            }
            stack.m_85849_();
            // The buffer swap runs for any matching arm name, even when the bone is hidden or its
            // slot is empty.
            bufferIn = rtb.m_6299_(RenderType.m_110458_(this.whTexture));
        }

        // Uses the passed overlay while m_6084_ is true and OverlayTexture.f_118083_ otherwise,
        // for all bones.
        int lightOverlay = (this.entity.m_6084_()) ? packedOverlayIn : OverlayTexture.f_118083_;

        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(CorruptedFourArmsSkeletonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation parameter is unused; the texture comes from the model provider for
        // this animatable.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
