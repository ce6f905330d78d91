/*
 * Renders the skeleton cyclops with a SkeletonCyclopsModel and chooses the overlay value for every
 * bone from the entity's state. renderEarly stores the entity being drawn in a field, and
 * renderRecursively reads that field for each bone. The two calls therefore share state, and
 * renderEarly has to run before the bones of each entity are drawn. The render type is built from
 * the model's texture, and getDeathMaxRotation is fixed at zero.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.skeleton_cyclops.SkeletonCyclopsModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class SkeletonCyclopsRenderer extends BaseGeoEntityRenderer<SkeletonCyclopsEntity> {
	/**
	 * Holds the entity last passed to renderEarly. It is null until the first renderEarly call,
	 * and each later call overwrites it.
	 */
	SkeletonCyclopsEntity entity;

    public SkeletonCyclopsRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SkeletonCyclopsModel());
    }

    /**
     * Only records the entity so renderRecursively can read it; it does nothing else.
     */
    @Override
    public void renderEarly(SkeletonCyclopsEntity animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
    	entity = animatable;
    }

    /**
     * Ignores the textureLocation argument and wraps the model provider's texture for this entity
     * with RenderType.m_110458_.
     */
    @Override
    public RenderType getRenderType(SkeletonCyclopsEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// When entity.m_6084_() is true, the caller's overlay passes through unchanged. When it is
		// false, the fixed value 0xA0000 replaces it. The choice depends only on the stored
		// entity, so every bone in one draw gets the same overlay.
		int lightOverlay = entity.m_6084_() ? packedOverlayIn : 0xA0000;
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

	/**
	 * Returns the constant 0F whatever entity is passed in, replacing the inherited value.
	 */
	@Override
	protected float getDeathMaxRotation(SkeletonCyclopsEntity entityLivingBaseIn) {
		return 0F;
	}
	
	@SuppressWarnings("unused")
	private static void renderBlock(VertexConsumer buffer, float opacity)
	{
		float red = 1.0F;
		float green = 0.0F;
		float blue = 0.0F;
		buffer.m_5483_(0.0D, 1.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 1.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 1.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 1.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 1.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 1.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 1.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 1.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 0.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 0.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 0.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 0.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 0.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 0.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 0.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 0.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 0.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 1.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 0.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(1.0D, 1.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 0.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 1.0D, 1.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 0.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
		buffer.m_5483_(0.0D, 1.0D, 0.0D).m_85950_(red, green, blue, opacity).m_5752_();
	}
}
