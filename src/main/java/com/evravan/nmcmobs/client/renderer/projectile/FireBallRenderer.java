package com.evravan.nmcmobs.client.renderer.projectile;

import com.evravan.nmcmobs.entities.projectile.FireballEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Draws the dragon's fire ball as a glowing vanilla fire charge, turned with the ball's heading.
 * The entity is a Monster without a GeckoLib model, so there is no geo model to draw.
 */
public class FireBallRenderer extends EntityRenderer<FireballEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("nmcmobs", "textures/entity/projectiles/blank.png");

    private final ItemStack stack = new ItemStack(Items.f_42613_);
    private final float scale;

    public FireBallRenderer(EntityRendererProvider.Context renderManager) {
        this(renderManager, 1.5F);
    }

    protected FireBallRenderer(EntityRendererProvider.Context renderManager, float scale) {
        super(renderManager);
        this.scale = scale;
    }

    @Override
    public void m_7392_(FireballEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // Lifted to the middle of the hitbox, then turned with the interpolated yaw.
        matrixStackIn.m_85837_(0.0D, entityIn.m_20206_() / 2.0F, 0.0D);
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_())));
        matrixStackIn.m_85841_(this.scale, this.scale, this.scale);

        // Fire gives off its own light, so the item is drawn at full brightness.
        Minecraft.m_91087_().m_91291_().m_174269_(this.stack, ItemTransforms.TransformType.GROUND, 15728880,
                OverlayTexture.f_118083_, matrixStackIn, bufferIn, 0);
        matrixStackIn.m_85849_();
    }

    /**
     * Never bound: the item model brings its own texture.
     */
    @Override
    public ResourceLocation m_5478_(FireballEntity entity) {
        return TEXTURE;
    }
}
