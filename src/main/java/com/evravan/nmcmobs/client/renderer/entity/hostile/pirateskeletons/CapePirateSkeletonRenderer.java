/*
 * Draws a CapePirateSkeletonEntity from its GeckoLib bone model and places a held item at the
 * right_arm bone. renderEarly calls m_85841_ on the stack and saves the entity and its two held
 * stacks into fields. renderRecursively then reads those fields for every bone, so renderEarly
 * must run first. For a visible right_arm it draws itemLeft into this.rtb and sends that bone to a
 * buffer for whTexture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nmcmobs.client.model.hostile.piratesskeletons.CapePirateSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;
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

public class CapePirateSkeletonRenderer extends BaseNCMonsterRenderer<CapePirateSkeletonEntity> {
	/**
	 * Set from m_21206_ in renderEarly and drawn at right_arm when it is non-null and m_41619_ is
	 * false.
	 */
	ItemStack itemLeft;
	ItemStack itemRight;

	/**
	 * Holds whichever entity renderEarly last received; it stays null until the first renderEarly
	 * call, and renderRecursively dereferences it.
	 */
	CapePirateSkeletonEntity entity;

	public CapePirateSkeletonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CapePirateSkeletonModel());
	}

	/**
	 * m_85841_ with 0.75 on all three axes and the field captures both come before
	 * super.renderEarly, so they are in place for the bone pass that follows.
	 */
	@Override
	public void renderEarly(CapePirateSkeletonEntity animatable, PoseStack stackIn, float ticks,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		stackIn.m_85841_(0.75f, 0.75f, 0.75f);

		entity = animatable;
		itemRight = animatable.m_21205_();
		itemLeft = animatable.m_21206_();

		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn,
				red, green, blue, partialTicks);
	}

	/**
	 * Returning 0.0F gives the base death-rotation hook no angle to apply.
	 */
	@Override
	protected float getDeathMaxRotation(CapePirateSkeletonEntity entityLivingBaseIn) {
		return 0.0F;
	}

	@Override
	public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Only a visible right_arm gets the item; its transforms sit after m_85836_ and are closed
		// by m_85849_ before the bone itself goes to super.
		if (bone.getName().equals("right_arm")) {
			if (!bone.isHidden()) {
				stack.m_85836_();
				float translateX = 0.4f;
				float translateY = 0.7f;
				float translateZ = 1.2f;
				float rotX = -65f;

				float scale = 1.3f;

				// Rotations of -65 and 5 through m_122240_, then translation (0.4, 0.7, 1.2) and
				// uniform scale 1.3, in that order; reordering them changes the result.
				stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
				stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
				stack.m_85845_(Vector3f.f_122227_.m_122240_(5f));
				stack.m_85837_(translateX, translateY, translateZ);
				stack.m_85841_(scale, scale, scale);

				// A null or m_41619_ item draws nothing, yet m_85849_ and the buffer switch below
				// still run.
				if (itemLeft != null && !itemLeft.m_41619_()) {
					Minecraft.m_91087_().m_91291_().m_174269_(itemLeft,
							ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn,
							stack, this.rtb, 0);
				}

				stack.m_85849_();

				// The bone is then drawn into this.rtb's buffer for
				// RenderType.m_110458_(whTexture) rather than into the bufferIn passed in.
				bufferIn = this.rtb.m_6299_(RenderType.m_110458_(whTexture));
			}
		}

		// When m_6084_() is false, every bone gets the fixed overlay OverlayTexture.f_118083_
		// instead of the one passed in.
		packedOverlayIn = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);

	}

	@Override
	public RenderType getRenderType(CapePirateSkeletonEntity animatable, float partialTicks, PoseStack stack,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture comes from the model provider for this entity; the textureLocation argument
		// is not used.
		return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
	}

}
