/*
 * Renders the chieftain with its main-hand and off-hand items drawn at two hold bones. renderEarly
 * copies both hand stacks into fields each frame. renderRecursively then draws itemRight at
 * "right_arm_hold" and itemLeft at "left_arm_hold", and swaps the buffer after either one. Both
 * fields start as ItemStack.f_41583_, so they hold a stack even before the first renderEarly call.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.ChieftanModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.raiders.ChieftanEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class ChieftanRenderer extends BaseNCMonsterRenderer<ChieftanEntity>
{
    /**
     * The initial value means renderRecursively has a stack to pass on a frame in which
     * renderEarly has not yet run.
     */
    private ItemStack itemRight = ItemStack.f_41583_;
    private ItemStack itemLeft = ItemStack.f_41583_;

    public ChieftanRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new ChieftanModel());
    }

    @Override
    public void renderEarly(ChieftanEntity animatable, PoseStack stackIn, float ticks, @Nullable MultiBufferSource renderTypeBuffer,
                            @Nullable VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue,
                            float partialTicks)
    {
        // Both fields are overwritten every frame, so the stacks drawn always belong to the
        // chieftain whose renderEarly ran last.
        this.itemRight = animatable.m_21205_();
        this.itemLeft = animatable.m_21206_();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue,
                partialTicks);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red,
                                  float green, float blue, float alpha)
    {
        // Both hold bones share a -75 degree turn about the first axis. Each side then picks its
        // own offset.
        if ((bone.getName().equals("right_arm_hold") || bone.getName().equals("left_arm_hold")) && !bone.isHidden)
        {
            stack.m_85836_();

            stack.m_85845_(Vector3f.f_122223_.m_122240_(-75f));
            stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
            stack.m_85845_(Vector3f.f_122227_.m_122240_(0f));

            if (bone.getName().equals("right_arm_hold"))
            {
                // The offsets mirror across x: 0.4 on the right and -0.4 on the left, with the
                // same 0.35 and 0.7 on the other two axes.
                stack.m_85837_(0.4, 0.35, 0.7);
                stack.m_85841_(1.0f, 1.0f, 1.0f);

                // There is no emptiness check here, so the stored stack is handed to the item
                // renderer as it is.
                Minecraft.m_91087_().m_91291_().m_174269_(itemRight, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND,
                        packedLightIn, packedOverlayIn, stack, this.rtb, 0);
            }
            else if (bone.getName().equals("left_arm_hold"))
            {
                stack.m_85837_(-0.4, 0.35, 0.7);
                stack.m_85841_(1.0f, 1.0f, 1.0f);

                Minecraft.m_91087_().m_91291_().m_174269_(itemLeft, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND,
                        packedLightIn, packedOverlayIn, stack, this.rtb, 0);
            }

            // This closes the pair opened at the start of the branch. The turn and offset
            // therefore apply only to the item draw, not to the hold bone or its children.
            stack.m_85849_();

            // The replacement buffer uses m_110452_ with whTexture, and it is used for the hold
            // bone and everything beneath it.
            bufferIn = rtb.m_6299_(RenderType.m_110452_(this.whTexture));
        }

        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
