/*
 * Client renderer for the leprechaun, drawn through its GeckoLib model by the creature base
 * renderer.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.LeprechaunModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders LeprechaunEntity with LeprechaunModel; size scaling and held items come from
 * BaseNCCreatureRenderer.
 */
public class LeprechaunRenderer extends BaseNCCreatureRenderer<LeprechaunEntity> {
    public LeprechaunRenderer(EntityRendererProvider.Context renderManager) {
        // The model is the only argument added; the Context from the provider passes through to
        // the superclass as received.
        super(renderManager, new LeprechaunModel());
    }
}
