/*
 * Renders the werewolf by passing a new WereWolfModel to BaseNCMonsterRenderer, with no overrides
 * of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.WereWolfModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WereWolfRenderer extends BaseNCMonsterRenderer<WereWolfEntity> {
    public WereWolfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WereWolfModel());
    }
}
