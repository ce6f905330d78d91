/*
 * Pairs the dire werewolf entity with its animated GeckoLib model so the client can draw it.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.DireWerewolfModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders DireWereWolfEntity with DireWerewolfModel; everything else is inherited unchanged from
 * BaseNCMonsterRenderer.
 */
public class DireWereWolfRenderer extends BaseNCMonsterRenderer<DireWereWolfEntity> {
    public DireWereWolfRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer instance builds its own model object and passes it straight to the monster
        // base constructor.
        super(renderManager, new DireWerewolfModel());
    }
}
