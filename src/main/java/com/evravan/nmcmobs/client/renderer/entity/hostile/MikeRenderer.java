/*
 * Client renderer binding for the MikeEntity, drawing it through its own GeckoLib model.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.MikeModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.MikeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders MikeEntity with MikeModel; everything else is inherited unchanged from
 * BaseNCMonsterRenderer.
 */
public class MikeRenderer extends BaseNCMonsterRenderer<MikeEntity> {
    /**
     * Matches the EntityRendererProvider shape by taking just the Context, so it can be registered
     * by constructor reference.
     */
    public MikeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MikeModel());
    }
}
