package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.BlueWhaleModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.passive.BlueWhaleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders BlueWhaleEntity with BlueWhaleModel; everything beyond the model comes from
 * BaseNCWaterRenderer. The whale's hitbox part has its own, invisible, renderer.
 */
public class BlueWhaleRenderer extends BaseNCWaterRenderer<BlueWhaleEntity> {
    public BlueWhaleRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlueWhaleModel());
    }
}
