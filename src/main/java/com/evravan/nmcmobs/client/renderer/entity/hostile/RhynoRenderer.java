package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.RhynosModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.hostile.RhynosEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for RhynosEntity using RhynosModel, inheriting size scaling and held items from
 * BaseNCCreatureRenderer.
 */
public class RhynoRenderer extends BaseNCCreatureRenderer<RhynosEntity> {
    public RhynoRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RhynosModel());
    }
}
