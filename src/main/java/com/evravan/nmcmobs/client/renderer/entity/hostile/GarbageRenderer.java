/*
 * Client renderer binding for the garbage entity, drawing it through its own GeckoLib model.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.GarbageModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.GarbageEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders GarbageEntity with GarbageModel; everything else is inherited unchanged from
 * BaseNCMonsterRenderer.
 */
public class GarbageRenderer extends BaseNCMonsterRenderer<GarbageEntity> {
    public GarbageRenderer(EntityRendererProvider.Context renderManager) {
        // The model is created here rather than shared, so each renderer instance owns one model
        // object.
        super(renderManager, new GarbageModel());
    }
}
