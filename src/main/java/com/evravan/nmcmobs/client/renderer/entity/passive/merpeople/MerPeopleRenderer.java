package com.evravan.nmcmobs.client.renderer.entity.passive.merpeople;

import com.evravan.nmcmobs.client.model.passive.MerPeopleModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * One class for MERPEOPLE and MERMAN_SOLDIER; the MerPeopleModel constant passed in decides the geo
 * and texture paths, so the two types differ only in that argument.
 */
public class MerPeopleRenderer extends BaseNCWaterRenderer<MerPeopleEntity> {

	public MerPeopleRenderer(final EntityRendererProvider.Context renderManager, final MerPeopleModel model) {
		super(renderManager, model);
		this.f_114477_ = 0.6F;
	}

	/**
	 * The texture depends on sex and variance, so it is read from the model for this entity and
	 * the textureLocation argument is ignored.
	 */
	@Override
	public RenderType getRenderType(final MerPeopleEntity animatable, final float partialTicks,
			final PoseStack stack, final MultiBufferSource renderTypeBuffer,
			final VertexConsumer vertexBuilder, final int packedLightIn,
			final ResourceLocation textureLocation) {
		return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
	}

}
