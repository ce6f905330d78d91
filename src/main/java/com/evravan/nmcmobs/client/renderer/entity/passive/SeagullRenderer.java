/*
 * Renders the seagull through the shared animal base renderer and draws the food it carries as an
 * item attached to the bone named bone14. renderEarly copies the entity's getFood() into itemLeft,
 * and renderRecursively reads that field while GeckoLib walks the bones. The field is therefore
 * state shared between the two calls and holds the food of the seagull rendered last.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.SeagullModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.SeagullEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class SeagullRenderer extends BaseNCAnimalRenderer<SeagullEntity> {
	/**
	 * Starts as ItemStack.f_41583_ and is overwritten by each renderEarly call, so it only
	 * describes the entity currently being drawn.
	 */
	ItemStack itemLeft = ItemStack.f_41583_;

	public SeagullRenderer(final EntityRendererProvider.Context renderManager) {
		super(renderManager, new SeagullModel());
	}

	@Override
	public void renderEarly(final SeagullEntity animatable, final PoseStack stackIn,
			final float ticks, final MultiBufferSource renderTypeBuffer,
			final VertexConsumer vertexBuilder,
			final int packedLightIn, final int packedOverlayIn, final float red, final float green,
			final float blue, final float partialTicks) {
		// Stored before delegating to super, since GeckoLib calls renderEarly ahead of the bone
		// traversal that reads this field.
		this.itemLeft = animatable.getFood();

		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn,
				packedOverlayIn, red, green, blue,
				partialTicks);
	}

	@Override
	public void renderRecursively(final GeoBone bone, final PoseStack stack,
			VertexConsumer bufferIn, final int packedLightIn,
			final int packedOverlayIn, final float red, final float green, final float blue,
			final float alpha) {
		// Draws the carried food item at bone14, then switches back to the entity's buffer
		if (bone.getName().equals("bone14")) {
			// When the stack is m_41619_(), nothing extra happens and the incoming buffer is
			// passed on unchanged.
			if (!this.itemLeft.m_41619_()) {
				stack.m_85836_();
				// The scale of 0.4, the three rotations of 90, 0 and -15 and the m_85837_ offset
				// run in this order in the bone's frame, so reordering them moves the item.
				stack.m_85841_(0.4F, 0.4F, 0.4F);

				stack.m_85845_(Vector3f.f_122223_.m_122240_(90.0F));
				stack.m_85845_(Vector3f.f_122225_.m_122240_(0.0F));
				stack.m_85845_(Vector3f.f_122227_.m_122240_(-15.0F));
				stack.m_85837_(0.30D, -1.4D, -1.6D);

				if (this.itemLeft != null && !this.itemLeft.m_41619_()) {
					// The item is drawn into this.rtb with the GROUND transform and the bone's own
					// light and overlay values.
					Minecraft.m_91087_().m_91291_().m_174269_(this.itemLeft,
							ItemTransforms.TransformType.GROUND, packedLightIn, packedOverlayIn, stack, this.rtb,
							0);
				}
				stack.m_85849_();
				// After the item draw, a buffer is taken from rtb for RenderType.m_110452_ of
				// whTexture and passed to super, so bone14 and its children use it instead of the
				// incoming one.
				bufferIn = this.rtb.m_6299_(RenderType.m_110452_(this.whTexture));
			}
		}

		// Reached in every case, so bone14 itself is still drawn whether or not food was rendered.
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green,
				blue, alpha);
	}
}
