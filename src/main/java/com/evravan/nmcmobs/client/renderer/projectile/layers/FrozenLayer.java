/*
 * Adds a render layer that draws the stack held in ice around an entity, stretched to its bounding
 * box, while the entity reports itself frozen through LivingEntityDuck. The drawing lives in the
 * static renderCommon, so this vanilla RenderLayer and GeoFrozenLayer share one path; m_6494_ only
 * forwards to it.
 */
package com.evravan.nmcmobs.client.renderer.projectile.layers;

import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

public class FrozenLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public FrozenLayer(RenderLayerParent<T, M> entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * Created once at class load and reused for every frozen entity drawn by either layer.
     */
    private static final ItemStack ice = Items.f_41980_.m_7968_();

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        renderCommon(matrixStack, buffer, packedLightIn, entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }

    /**
     * Static and generic over any LivingEntity so a layer without a RenderLayer parent can call
     * it; of the parameters only the pose, buffer, light and entity are read.
     */
    public static <T extends LivingEntity> void renderCommon(PoseStack matrixStack, MultiBufferSource buffer, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The cast requires every entity passed in to implement LivingEntityDuck, or it throws
        // ClassCastException; a non-frozen entity draws nothing.
        if(((LivingEntityDuck) entitylivingbaseIn).isFrozen()) {
            matrixStack.m_85836_();

            final AABB bb = entitylivingbaseIn.m_142469_();

            //moves it up
            matrixStack.m_85837_(0, entitylivingbaseIn instanceof Player ? 0.65f : 1f, 0);

            // Each axis is scaled by 2.4 times the box extent read into bbX, bbY or bbZ, and a
            // player's height by a further 0.8: a box 0.6 wide and 1.8 tall gives 1.44 across and
            // 4.32 tall, or 3.456 tall for a player.
            final double scale = 2.4d;
            final double bbX = bb.m_82362_();
            final double bbY = bb.m_82376_();
            final double bbZ = bb.m_82385_();
            matrixStack.m_85841_(
                    (float) (scale * bbX),
                    (float) (scale * bbY * (entitylivingbaseIn instanceof Player ? 0.8 : 1.0)),
                    (float) (scale * bbZ)
            );

            // Uses the FIXED item transform and the entity's own packed light, so the stack is lit
            // like the entity it covers.
            Minecraft.m_91087_().m_91291_().m_174269_(ice, ItemTransforms.TransformType.FIXED, packedLightIn, OverlayTexture.f_118083_, matrixStack, buffer, 0);
            // Matches the m_85836_ at the start of the branch, so the offset and scale do not leak
            // into later layers.
            matrixStack.m_85849_();
        }
    }
}
