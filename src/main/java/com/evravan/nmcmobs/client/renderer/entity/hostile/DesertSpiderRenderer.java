/*
 * Pairs the desert spider's entity type with its GeckoLib model for client-side drawing.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.DesertSpiderModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.DesertSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders DesertSpiderEntity with DesertSpiderModel; everything else is inherited unchanged from
 * BaseNCMonsterRenderer.
 */
public class DesertSpiderRenderer extends BaseNCMonsterRenderer<DesertSpiderEntity> {
    /**
     * The single Context parameter matches EntityRendererProvider, so a constructor reference can
     * serve as this renderer's factory.
     */
    public DesertSpiderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DesertSpiderModel());
    }
}
