/*
 * Draws a SmallPirateSkeletonEntity from its GeckoLib bone model and places the m_21206_ stack at
 * the left_hand bone. renderEarly calls m_85841_ with 0.75, then stores the entity and both held
 * stacks in fields before delegating. renderRecursively reads those fields for every bone, so
 * renderEarly has to come first. A visible left_hand gets the item drawn into this.rtb and is
 * itself sent to a buffer for whTexture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nmcmobs.client.model.hostile.piratesskeletons.SmallPirateSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;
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

public class SmallPirateSkeletonRenderer extends BaseNCMonsterRenderer<SmallPirateSkeletonEntity> {
	/**
	 * Set from m_21206_ in renderEarly and drawn at left_hand with THIRD_PERSON_LEFT_HAND when
	 * non-null and m_41619_ is false.
	 */
	ItemStack itemLeft;
	ItemStack itemRight;

	/**
	 * Holds the entity from the latest renderEarly call and is null until the first one;
	 * renderRecursively dereferences it.
	 */
	SmallPirateSkeletonEntity entity;

	public SmallPirateSkeletonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SmallPirateSkeletonModel());
	}

	/**
	 * m_85841_ and the field captures run before super.renderEarly so they are set for the bone
	 * pass.
	 */
	@Override
	public void renderEarly(SmallPirateSkeletonEntity animatable, PoseStack stackIn, float ticks,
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
	protected float getDeathMaxRotation(SmallPirateSkeletonEntity entityLivingBaseIn) {
		return 0.0F;
	}

	@Override
	public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Only a visible left_hand triggers the item steps; a hidden one goes to super with its
		// original buffer.
		if (bone.getName().equals("left_hand")) {
			if (!bone.isHidden()) {
				stack.m_85836_();
				float translateX = -0.3f;
				float translateY = 0.2f;
				float translateZ = 1.2f;
				// Rotation -85 on the first axis and 0 on the other two, translation (-0.3, 0.2,
				// 1.2) and scale 1.0, applied between m_85836_ and m_85849_.
				float rotX = -85f;

				float scale = 1.0f;

				stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
				stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
				stack.m_85845_(Vector3f.f_122227_.m_122240_(0f));
				stack.m_85837_(translateX, translateY, translateZ);
				stack.m_85841_(scale, scale, scale);

				// With a null or m_41619_ stack nothing is drawn, but m_85849_ and the buffer
				// switch still run.
				if (itemLeft != null && !itemLeft.m_41619_()) {
					Minecraft.m_91087_().m_91291_().m_174269_(itemLeft,
							ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, packedLightIn, packedOverlayIn,
							stack, this.rtb, 0);
				}

				stack.m_85849_();

				// The bone is then drawn into this.rtb's buffer for
				// RenderType.m_110458_(whTexture) instead of the incoming bufferIn.
				bufferIn = this.rtb.m_6299_(RenderType.m_110458_(whTexture));
			}
		}

		// When m_6084_() is false, every bone gets the fixed overlay OverlayTexture.f_118083_.
		packedOverlayIn = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	@Override
	public RenderType getRenderType(SmallPirateSkeletonEntity animatable, float partialTicks, PoseStack stack,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture comes from the model provider for this entity; the textureLocation argument
		// is not used.
		return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
	}

}
