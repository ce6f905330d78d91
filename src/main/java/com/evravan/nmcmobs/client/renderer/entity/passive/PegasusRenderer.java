/*
 * Renders the pegasus through the shared animal base renderer with a PegasusModel, taking its
 * render type from the model's texture for the entity. After the inherited rotations it adds a
 * rotation by the entity's f_19860_ value. That rotation is applied only while m_142592_() is
 * true; otherwise the model keeps just the base rotations.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.PegasusModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.PegasusEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PegasusRenderer extends BaseNCAnimalRenderer<PegasusEntity> {

	public PegasusRenderer(final EntityRendererProvider.Context renderManager) {
		super(renderManager, new PegasusModel());
		this.f_114477_ = 0.6F;
	}

	@Override
	public RenderType getRenderType(final PegasusEntity animatable, final float partialTicks,
			final PoseStack stack, final MultiBufferSource renderTypeBuffer,
			final VertexConsumer vertexBuilder, final int packedLightIn,
			final ResourceLocation textureLocation) {
		// As in the gryphon renderer, textureLocation is ignored in favour of the model provider's
		// texture for this animatable.
		return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
	
	@Override
	protected void applyRotations(final PegasusEntity entityLiving, final PoseStack matrixStackIn, 
			final float ageInTicks, final float rotationYaw, final float partialTicks) {
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
				
		// The condition is checked on every frame, so the extra rotation appears or disappears as
		// soon as m_142592_() changes.
		if(entityLiving.m_142592_()) {
			matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityLiving.f_19860_));
		}
	}
}
