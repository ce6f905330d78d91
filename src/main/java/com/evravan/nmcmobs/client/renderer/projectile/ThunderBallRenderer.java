package com.evravan.nmcmobs.client.renderer.projectile;

import com.evravan.nmcmobs.entities.projectile.ThunderballEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Draws the thunder dragon's ball as a spinning, full-bright vanilla nether star. The entity has no
 * GeckoLib model, so there is no geo model to draw.
 */
public class ThunderBallRenderer extends EntityRenderer<ThunderballEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("nmcmobs", "textures/entity/projectiles/blank.png");

    private final ItemStack stack = new ItemStack(Items.f_42686_);

    public ThunderBallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public void m_7392_(ThunderballEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        matrixStackIn.m_85837_(0.0D, entityIn.m_20206_() / 2.0F, 0.0D);
        // One full turn every 18 ticks; a batted ball keeps spinning the same way.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_((entityIn.f_19797_ + partialTicks) * 20.0F));
        matrixStackIn.m_85841_(1.5F, 1.5F, 1.5F);

        Minecraft.m_91087_().m_91291_().m_174269_(this.stack, ItemTransforms.TransformType.GROUND, 15728880,
                OverlayTexture.f_118083_, matrixStackIn, bufferIn, 0);
        matrixStackIn.m_85849_();
    }

    /**
     * Never bound: the item model brings its own texture.
     */
    @Override
    public ResourceLocation m_5478_(ThunderballEntity entity) {
        return TEXTURE;
    }
}
