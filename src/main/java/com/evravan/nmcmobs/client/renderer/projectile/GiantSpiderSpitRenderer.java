package com.evravan.nmcmobs.client.renderer.projectile;

import com.evravan.nmcmobs.entities.projectile.GiantSpiderSpitEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The spit has no body of its own: on the client it shows as the green dust it spawns every tick
 * (GiantSpiderSpitEntity.m_8107_), so this renderer draws nothing.
 */
public class GiantSpiderSpitRenderer extends EntityRenderer<GiantSpiderSpitEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("nmcmobs", "textures/entity/projectiles/blank.png");

    public GiantSpiderSpitRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public void m_7392_(GiantSpiderSpitEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int packedLightIn) {
    }

    @Override
    public ResourceLocation m_5478_(GiantSpiderSpitEntity entity) {
        return TEXTURE;
    }
}
