/*
 * Links the frozen spider entity to the GeckoLib model the client uses to draw and animate it.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.FrozenSpiderModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.FrozenSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders FrozenSpiderEntity with FrozenSpiderModel; everything else is inherited unchanged from
 * BaseNCMonsterRenderer.
 */
public class FrozenSpiderRenderer extends BaseNCMonsterRenderer<FrozenSpiderEntity> {
    /**
     * Called once per renderer instance with the provider Context; it adds no state of its own.
     */
    public FrozenSpiderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FrozenSpiderModel());
    }
}
