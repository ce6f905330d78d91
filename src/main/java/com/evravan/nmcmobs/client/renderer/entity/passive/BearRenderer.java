/*
 * Draws the adult bear on the client through its own GeckoLib model.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.BearModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.BearEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for BearEntity using BearModel, with only the BaseNCAnimalRenderer defaults.
 */
public class BearRenderer extends BaseNCAnimalRenderer<BearEntity> {
    public BearRenderer(EntityRendererProvider.Context renderManager) {
        // The model is the only argument supplied; the entity type comes from the class's generic
        // parameter.
        super(renderManager, new BearModel());
    }
}
