/*
 * Renders the agent, with its right-hand item drawn at a bone named "right_arm_hold". renderEarly
 * stores the entity and both hand items in fields each frame, and renderRecursively reads those
 * fields while walking the bones, so renderEarly has to run first for the entity being drawn.
 * getDeathMaxRotation returns zero. Bones are given a different overlay value depending on the
 * entity's m_6084_ state.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.AgentModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.AgentEntity;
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

public class AgentRenderer extends BaseNCMonsterRenderer<AgentEntity>
{
    /**
     * These fields are per-frame state written by renderEarly and read by renderRecursively.
     * itemLeft is stored but never drawn.
     */
    ItemStack itemLeft;
    ItemStack itemRight;
    AgentEntity entity;

    public AgentRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new AgentModel());
    }

    @Override
    public void renderEarly(AgentEntity animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer,
                            VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue,
                            float partialTicks)
    {
        // The entity is kept so that renderRecursively can check its state on every bone.
        this.entity = animatable;

        // Both stacks are read again every frame, so an equipment change shows up on the next
        // frame.
        this.itemRight = animatable.m_21205_();
        this.itemLeft = animatable.m_21206_();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue,
                partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(AgentEntity entityLivingBaseIn)
    {
        // Returning 0 is the value the parent reads as this entity's maximum death rotation.
        return 0f;
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red,
                                  float green, float blue, float alpha)
    {
        // Only a visible bone named exactly "right_arm_hold" carries the item. Every other bone
        // goes straight to the parent.
        if (bone.getName().equals("right_arm_hold") && !bone.isHidden())
        {
            stack.m_85836_();
            // These fixed values are applied in order: a -90 degree turn about the first axis,
            // then a 5 degree turn about the third, then the offset (0.425, 0.15, 0.95), then 0.9
            // on all three axes.
            float translateX = 0.425f;
            float translateY = 0.15f;
            float translateZ = 0.95f;
            float rotX = -90f;
            float scale = 0.9f;

            stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
            stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
            stack.m_85845_(Vector3f.f_122227_.m_122240_(5f));
            stack.m_85837_(translateX, translateY, translateZ);
            stack.m_85841_(scale, scale, scale);

            // The null check covers a frame in which no stack has been stored yet. An empty stack
            // is skipped, but the buffer is still swapped below.
            if (itemRight != null && !itemRight.m_41619_())
            {
                Minecraft.m_91087_().m_91291_().m_174269_(itemRight, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND,
                        packedLightIn, packedOverlayIn, stack, rtb, 0);
            }

            stack.m_85849_();

            // The buffer is replaced whether or not an item was drawn, so this bone and its
            // children render into the rtb buffer for whTexture.
            bufferIn = rtb.m_6299_(RenderType.m_110458_(this.whTexture));
        }

        // once dead, drop the hurt overlay
        int lightOverlay = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;
        // Every bone, including the hold bone, reaches the parent with the overlay value chosen
        // above.
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(AgentEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The passed textureLocation is ignored. The model provider's texture for this agent is
        // used instead.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
