package com.evravan.nmcmobs.client.renderer.projectile;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * The ultra fire ball is a FireballEntity subclass and is drawn the same way, only larger.
 */
public class UltraFireBallRenderer extends FireBallRenderer {

    public UltraFireBallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, 2.5F);
    }
}
