/*
 * Draws the bear cub on the client through its GeckoLib model.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.BearCubModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.BearCubEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for BearCubEntity using BearCubModel, with only the BaseNCAnimalRenderer defaults.
 */
public class BearCubRenderer extends BaseNCAnimalRenderer<BearCubEntity> {
    public BearCubRenderer(EntityRendererProvider.Context renderManager) {
        // Unlike the mount renderers, nothing is changed after the super call, so all settings
        // stay at the base defaults.
        super(renderManager, new BearCubModel());
    }
}
