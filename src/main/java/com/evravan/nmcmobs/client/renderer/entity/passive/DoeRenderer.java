/*
 * Client renderer for the doe, handing its GeckoLib model to the animal base renderer.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.DoeModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.DoeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for DoeEntity using DoeModel, with only the BaseNCAnimalRenderer defaults.
 */
public class DoeRenderer extends BaseNCAnimalRenderer<DoeEntity> {
    /**
     * Takes only the provider Context, so a constructor reference fits EntityRendererProvider for
     * registration.
     */
    public DoeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DoeModel());
    }
}
