/*
 * Renders underling raiders and draws each one's held items at two named bones. renderEarly copies
 * the entity's two item stacks into fields and then calls the base renderEarly. When
 * renderRecursively reaches the right_arm_hold or left_arm_hold bone, it reads those fields, so
 * they carry state from the start of a draw to each bone.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.UnderlingsModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;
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

public class UnderlingsRenderer extends BaseNCMonsterRenderer<UnderlingBaseEntity> {
	/**
	 * Both fields start as ItemStack.f_41583_ and are replaced on every renderEarly. Until the
	 * next call they keep the last entity's stacks.
	 */
	private ItemStack itemRight = ItemStack.f_41583_;
	private ItemStack itemLeft = ItemStack.f_41583_;

	public UnderlingsRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UnderlingsModel());
    }

    @Override
    public void renderEarly(UnderlingBaseEntity animatable, PoseStack stackIn, float ticks, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
    	// m_21205_ fills the right-hand field and m_21206_ the left, matching the
    	// THIRD_PERSON_RIGHT_HAND and THIRD_PERSON_LEFT_HAND transforms used when the items are
    	// drawn.
    	itemRight = animatable.m_21205_();
    	itemLeft = animatable.m_21206_();
    	super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// An item is drawn only for the two hold bones, and only when the bone is not hidden. Any
		// other bone, or a hidden hold bone, goes straight to super.renderRecursively with the
		// original buffer.
		if ((bone.getName().equals("right_arm_hold") || bone.getName().equals("left_arm_hold")) && !bone.isHidden) {
			// Paired with m_85849_ below. Every stack call between the two serves only the item
			// draw, not the bone drawn afterwards.
			stack.m_85836_();
			stack.m_85845_(Vector3f.f_122223_.m_122240_(-75F));
			stack.m_85845_(Vector3f.f_122225_.m_122240_(0F));
			stack.m_85845_(Vector3f.f_122227_.m_122240_(0F));
			if (bone.getName().equals("right_arm_hold")) {
				// The two hands differ only in the sign of x (0.4 versus -0.4), the item stack and
				// the transform type. The y value of 0.35 and z value of 0.7 are shared.
				stack.m_85837_(0.4D, 0.35D, 0.7D);
				stack.m_85841_(1F, 1F, 1F);
				Minecraft.m_91087_().m_91291_().m_174269_(itemRight, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
			} else if (bone.getName().equals("left_arm_hold")) {
				stack.m_85837_(-0.4D, 0.35D, 0.7D);
				stack.m_85841_(1F, 1F, 1F);
				Minecraft.m_91087_().m_91291_().m_174269_(itemLeft, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, packedLightIn, packedOverlayIn, stack, rtb, 0);
			}
			stack.m_85849_();
			// After an item is drawn, bufferIn is replaced by the buffer that rtb gives for
			// RenderType.m_110452_(whTexture). The hold bone itself is then drawn into that buffer
			// instead of the one passed in.
			bufferIn = rtb.m_6299_(RenderType.m_110452_(whTexture));
		}
    	super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
