/*
 * Renders the kissing merpeople pair through the shared water-creature base renderer. It uses a
 * SimpleAnimatedGeoModel with fixed geometry, texture and animation files under the merpeople
 * folders. The renderEarly override only forwards its arguments unchanged to the base class.
 * getRenderType builds a render type from the model's texture for the entity.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive.merpeople;

import com.evravan.nmcmobs.client.model.SimpleAnimatedGeoModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleKissEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MerPeopleKissRenderer extends BaseNCWaterRenderer<MerPeopleKissEntity> {

	public MerPeopleKissRenderer(final EntityRendererProvider.Context renderManager) {
		// Unlike the koi fish model, all three locations are given here, so the model is handed
		// one fixed texture path.
		super(renderManager, new SimpleAnimatedGeoModel<MerPeopleKissEntity>(
				new ResourceLocation("nmcmobs", "geo/merpeople/merpeople_kissing.geo.json"),
				new ResourceLocation("nmcmobs", "textures/entity/merpeople/merpeople_kissing.png"),
				new ResourceLocation("nmcmobs", "animations/animation.merpeople.kissing.json")));
		// Uses the same 0.6 value for f_114477_ as the seal, gryphon and pegasus renderers.
		this.f_114477_ = 0.6F;
	}
	
	@Override
	public void renderEarly(final MerPeopleKissEntity animatable, final PoseStack stackIn,
			final float ticks, final @Nullable MultiBufferSource renderTypeBuffer,
			final @Nullable VertexConsumer vertexBuilder, final int packedLightIn,
			final int packedOverlayIn, final float red, final float green, final float blue,
			final float partialTicks) {
		// The nullable renderTypeBuffer and vertexBuilder go straight through, so handling a null
		// is left to the base class.
		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
	}

	@Override
	public RenderType getRenderType(final MerPeopleKissEntity animatable, final float partialTicks,
			final PoseStack stack, final MultiBufferSource renderTypeBuffer,
			final VertexConsumer vertexBuilder, final int packedLightIn,
			final ResourceLocation textureLocation) {
		// Ignores textureLocation and asks the model provider for the texture of this animatable
		// instead.
		return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
	}

}
