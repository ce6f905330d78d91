/*
 * Registers a renderer for the ink projectile that draws nothing. The render override is empty and
 * does not call the base implementation, so none of EntityRenderer's own drawing runs for this
 * entity. A texture location is still supplied, pointing at the blank projectile image.
 */
package com.evravan.nmcmobs.client.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class KillerSquidInkRenderer extends EntityRenderer<Entity>
{
    /**
     * Shared constant; m_5478_ returns it for every entity.
     */
    public final static ResourceLocation TRIDENT = new ResourceLocation("nmcmobs", "textures/entity/projectiles/blank.png");

    public KillerSquidInkRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn);
    }

    /**
     * Renders nothing; the ink is invisible.
     */
    @Override
    public void m_7392_(Entity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {

    }

    /**
     * Returns the location of an entity's texture.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return TRIDENT;
    }
}
