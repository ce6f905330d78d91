/*
 * Draws a TentaclePirateSkeletonEntity from its GeckoLib bone model and places the m_21205_ stack
 * at the left_arm bone. renderEarly calls m_85841_ with 0.6 and stores the entity and both held
 * stacks in fields before delegating. renderRecursively reads those fields for every bone, so
 * renderEarly must have run first. A visible left_arm gets the item drawn into this.rtb and is
 * then sent to a buffer for whTexture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nmcmobs.client.model.hostile.piratesskeletons.TentaclesPirateSkeletonModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;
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

public class TentaclesPirateSkeletonRenderer extends BaseNCMonsterRenderer<TentaclePirateSkeletonEntity> {
	ItemStack itemLeft;
	/**
	 * Set from m_21205_ in renderEarly and drawn at left_arm with THIRD_PERSON_RIGHT_HAND when
	 * non-null and m_41619_ is false.
	 */
	ItemStack itemRight;

	/**
	 * Holds the entity from the latest renderEarly call and is null before it; renderRecursively
	 * dereferences it for each bone.
	 */
	TentaclePirateSkeletonEntity entity;

	public TentaclesPirateSkeletonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TentaclesPirateSkeletonModel());
	}

	/**
	 * m_85841_ with 0.6 and the field captures come before super.renderEarly so the bone pass sees
	 * them.
	 */
	@Override
	public void renderEarly(TentaclePirateSkeletonEntity animatable, PoseStack stackIn, float ticks,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		stackIn.m_85841_(0.6f, 0.6f, 0.6f);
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
	protected float getDeathMaxRotation(TentaclePirateSkeletonEntity entityLivingBaseIn) {
		return 0.0F;
	}

	@Override
	public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Only a visible left_arm triggers the item steps; other bones keep the incoming buffer.
		if (bone.getName().equals("left_arm")) {
			if (!bone.isHidden()) {
				stack.m_85836_();
				float translateX = 0.4f;
				float translateY = 0.1f;
				float translateZ = 0.7f;
				// Rotations -65 and 5, then translation (0.4, 0.1, 0.7), then scale 1.75, all
				// between m_85836_ and m_85849_; reordering them changes where the item lands.
				float rotX = -65f;

				float scale = 1.75f;

				stack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
				stack.m_85845_(Vector3f.f_122225_.m_122240_(0f));
				stack.m_85845_(Vector3f.f_122227_.m_122240_(5f));
				stack.m_85837_(translateX, translateY, translateZ);
				stack.m_85841_(scale, scale, scale);

				// A null or m_41619_ stack draws nothing, but m_85849_ and the buffer switch below
				// still run.
				if (itemRight != null && !itemRight.m_41619_()) {
					Minecraft.m_91087_().m_91291_().m_174269_(itemRight,
							ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn,
							stack, this.rtb, 0);
				}

				stack.m_85849_();

				// The left_arm bone is then drawn into this.rtb's buffer for
				// RenderType.m_110458_(whTexture) rather than into the bufferIn passed in.
				bufferIn = this.rtb.m_6299_(RenderType.m_110458_(whTexture));
			}
		}

		// When m_6084_() is false, the overlay for every bone becomes the fixed OverlayTexture.f_118083_.
		packedOverlayIn = entity.m_6084_() ? packedOverlayIn : OverlayTexture.f_118083_;
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);

	}

	@Override
	public RenderType getRenderType(TentaclePirateSkeletonEntity animatable, float partialTicks, PoseStack stack,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture is taken from the model provider for this entity, and the textureLocation
		// argument is ignored.
		return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
	}

}
