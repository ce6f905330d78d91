package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.TriceratopsModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.hostile.TriceratopsEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for TriceratopsEntity using TriceratopsModel, inheriting size scaling and held items
 * from BaseNCCreatureRenderer.
 */
public class TriceratopsRenderer extends BaseNCCreatureRenderer<TriceratopsEntity> {
    public TriceratopsRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TriceratopsModel());
    }
}
