/*
 * Draws a CaptainPirateSkeletonEntity from its GeckoLib bone model and places held items at both
 * hand bones. renderEarly calls m_85841_ with 0.5, then saves the entity and both held stacks into
 * fields before delegating. renderRecursively reads those fields for every bone, so renderEarly
 * must run first. Each hand bone gets its own rotation, translation and scale, and its item is
 * drawn through the item renderer into this.rtb. Both hand bones are then sent to a buffer for
 * whTexture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nmcmobs.client.model.hostile.piratesskeletons.CaptainPirateSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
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

public class CaptainPirateSkeletonRenderer extends BaseNCMonsterRenderer<CaptainPirateSkeletonEntity> {
	/**
	 * Set from m_21206_ in renderEarly and drawn at left_hand with THIRD_PERSON_LEFT_HAND.
	 */
	ItemStack itemLeft;
	/**
	 * Set from m_21205_ in renderEarly and drawn at right_hand with THIRD_PERSON_RIGHT_HAND.
	 */
	ItemStack itemRight;

	/**
	 * Holds the entity from the latest renderEarly call and is null before it; renderRecursively
	 * dereferences it for every bone.
	 */
	CaptainPirateSkeletonEntity entity;

	public CaptainPirateSkeletonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CaptainPirateSkeletonModel());
	}

	/**
	 * The 0.5 call to m_85841_ and the field captures come before super.renderEarly, so the bone
	 * pass sees them.
	 */
	@Override
	public void renderEarly(CaptainPirateSkeletonEntity animatable, PoseStack stackIn, float ticks,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		stackIn.m_85841_(0.5f, 0.5f, 0.5f);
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
	protected float getDeathMaxRotation(CaptainPirateSkeletonEntity entityLivingBaseIn) {
		return 0.0F;
	}

	@Override
	public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		// For either hand, m_85836_ here and m_85849_ below run even when the bone is hidden, and
		// so does the buffer switch; only the item steps depend on isHidden.
		if (bone.getName().equals("left_hand") || bone.getName().equals("right_hand")) {
			stack.m_85836_();

			// righthand items
			if (bone.getName().equals("right_hand")) {
				if (!bone.isHidden()) {
					// The right hand uses rotation -65, translation (0.8, 1.05, 2.8) and scale
					// 2.0; the left hand uses -60, (-0.6, 1.3, 2.4) and the same scale.
					float translateX = 0.8f;
					float translateY = 1.05f;
					float translateZ = 2.8f;
					float rotX = -65f;

					float scale = 2.0f;

					// The rotations, the translation and then the scale are applied in that order;
					// reordering them changes where the item ends up.
					stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
					stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
					stack.m_85845_(Vector3f.f_122227_.m_122240_(5f));
					stack.m_85837_(translateX, translateY, translateZ);
					stack.m_85841_(scale, scale, scale);

					// A null stack or one where m_41619_ is true skips only the draw, not the
					// bracketing m_85849_.
					if (itemRight != null && !itemRight.m_41619_()) {
						Minecraft.m_91087_().m_91291_().m_174269_(itemRight,
								ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn,
								stack, this.rtb, 0);
					}
				}
			}

			// lefthand items
			if (bone.getName().equals("left_hand")) {
				if (!bone.isHidden()) {
					float translateX = -0.6f;
					float translateY = 1.3f;
					float translateZ = 2.4f;
					float rotX = -60f;

					float scale = 2.0f;

					stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
					stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
					stack.m_85845_(Vector3f.f_122227_.m_122240_(5f));
					stack.m_85837_(translateX, translateY, translateZ);
					stack.m_85841_(scale, scale, scale);

					if (itemLeft != null && !itemLeft.m_41619_()) {
						Minecraft.m_91087_().m_91291_().m_174269_(itemLeft,
								ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, packedLightIn, packedOverlayIn,
								stack, this.rtb, 0);
					}
				}
			}

			stack.m_85849_();

			// Both hand bones, hidden or not, are drawn into this.rtb's buffer for
			// RenderType.m_110458_(whTexture) instead of the incoming bufferIn.
			bufferIn = this.rtb.m_6299_(RenderType.m_110458_(whTexture));
		}

		// When m_6084_() is false, the fixed overlay OverlayTexture.f_118083_ replaces the passed
		// one for every bone.
		packedOverlayIn = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);

	}

	@Override
	public RenderType getRenderType(CaptainPirateSkeletonEntity animatable, float partialTicks, PoseStack stack,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture is looked up from the model provider for this entity, and the
		// textureLocation argument is ignored.
		return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
	}

}
