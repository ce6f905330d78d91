/*
 * Client renderer for the fawn, drawn through its own GeckoLib model.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.FawnModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.FawnEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for FawnEntity using FawnModel, with only the BaseNCAnimalRenderer defaults.
 */
public class FawnRenderer extends BaseNCAnimalRenderer<FawnEntity> {
    public FawnRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer instance builds its own model; the render type is not overridden here,
        // unlike in the giraffe renderer.
        super(renderManager, new FawnModel());
    }
}
