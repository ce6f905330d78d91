/*
 * Renders the laser shark by passing a new LaserSharkModel to BaseNCWaterRenderer. The only
 * behaviour it changes is how the render type is chosen for each draw.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.LaserSharkModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.hostile.LaserSharkEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LaserSharkRenderer extends BaseNCWaterRenderer<LaserSharkEntity> {
	public LaserSharkRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LaserSharkModel());
	}

	/**
	 * The textureLocation argument is ignored. The texture comes from getGeoModelProvider() for
	 * this entity and is wrapped by RenderType.m_110458_, the same pattern the squid, cyclops and
	 * T. rex renderers use.
	 */
	@Override
	public RenderType getRenderType(LaserSharkEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
	}
}
