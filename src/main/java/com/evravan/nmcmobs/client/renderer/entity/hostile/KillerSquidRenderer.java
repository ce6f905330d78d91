/*
 * Client-only renderer for the killer squid that builds a KillerSquidModel and replaces the
 * inherited rotation step with one driven by the entity's own squid pitch and yaw fields. It draws
 * with a render type built from the model's texture for the entity.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.KillerSquidModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class KillerSquidRenderer extends BaseGeoEntityRenderer<KillerSquidEntity> {
	public KillerSquidRenderer(EntityRendererProvider.Context renderManager) {
	    super(renderManager, new KillerSquidModel());
	}

	@Override
	protected void applyRotations(KillerSquidEntity entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		// Each angle comes from Mth.m_14179_ with partialTicks and the previous and current values
		// stored on the entity, so frames between ticks use both values.
		float pitch = Mth.m_14179_(partialTicks, entityLiving.prevSquidPitch, entityLiving.squidPitch);
		float yaw = Mth.m_14179_(partialTicks, entityLiving.prevSquidYaw, entityLiving.squidYaw);

	    // super.applyRotations is not called, so these five stack calls make up the whole
	    // transform. The pitch and yaw calls sit between the 0.5 and -1.2 y-values passed to
	    // m_85837_, and moving them outside that pair changes the result. With every angle at
	    // zero, the two y-values sum to -0.7.
	    matrixStackIn.m_85837_(0.0D, 0.5D, 0.0D);
	    // The first angle is 180 minus rotationYaw, so a rotationYaw of 30 gives 150.
	    matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - rotationYaw));

	    matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(pitch));
	    matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(yaw));

	    matrixStackIn.m_85837_(0.0D, (double)-1.2F, 0.0D);
	}

	/**
	 * Ignores the textureLocation argument and wraps the model provider's texture for this entity
	 * with RenderType.m_110458_.
	 */
	@Override
	public RenderType getRenderType(KillerSquidEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110458_(getGeoModelProvider().getTextureLocation(animatable));
	}
}
