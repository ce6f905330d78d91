/*
 * Binds StagEntity to StagModel through BaseNCAnimalRenderer, adding no behaviour and leaving
 * f_114477_ to the base class.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.StagModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.passive.StagEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer for StagEntity using StagModel, with only the BaseNCAnimalRenderer defaults.
 */
public class StagRenderer extends BaseNCAnimalRenderer<StagEntity> {
    public StagRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer gets its own new StagModel, passed to the base class.
        super(renderManager, new StagModel());
    }
}
