/*
 * Draws the leprechaun booze projectile as the LEPRECHAUN_BOOZE item model rather than as a
 * textured entity model. Each frame it orients the pose stack from the entity's previous and
 * current rotation values blended by partialTicks. It then renders a new ItemStack of that item
 * with the HEAD transform. All of this happens between the m_85836_ and m_85849_ calls.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.entities.projectile.LeprechaunBoozeEntity;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class LeprechaunBoozeRenderer extends EntityRenderer<LeprechaunBoozeEntity> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("nmcmobs",
			"textures/entity/leprechaun_booze.png");

	public LeprechaunBoozeRenderer(final EntityRendererProvider.Context renderManager) {
		super(renderManager);
	}

	@Override
	public void m_7392_(final LeprechaunBoozeEntity entityIn, final float entityYaw,
			final float partialTicks, final PoseStack matrixStackIn,
			final MultiBufferSource bufferIn,
			final int packedLightIn) {
		final Minecraft minecraft = Minecraft.m_91087_();

		matrixStackIn.m_85836_();
		// The 180 is subtracted after f_19859_ and m_146908_() are combined through Mth.m_14179_,
		// so it shifts the final angle rather than either input.
		matrixStackIn.m_85845_(
				Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
						entityIn.m_146908_()) -
						180.0F));
		// Same pattern on the f_122223_ axis using f_19860_ and m_146909_() with no offset; it
		// runs after the first rotation, so it acts in the already-turned frame.
		matrixStackIn.m_85845_(
				Vector3f.f_122223_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19860_,
						entityIn.m_146909_())));

		// A new ItemStack is built on each call, and it is drawn with the entity's packed light
		// and the fixed OverlayTexture.f_118083_ value.
		minecraft.m_91291_().m_174269_(new ItemStack(ModItems.LEPRECHAUN_BOOZE.get()),
				ItemTransforms.TransformType.HEAD,
				packedLightIn, OverlayTexture.f_118083_, matrixStackIn, bufferIn, 0);

		// Closes the m_85836_ call made at the start, keeping the two balanced on every frame.
		matrixStackIn.m_85849_();

	}

	@Override
	public ResourceLocation m_5478_(final LeprechaunBoozeEntity entity) {
		// The same TEXTURE is returned for every entity, though m_7392_ draws the item model and
		// never reads it.
		return TEXTURE;
	}

}
