/*
 * Renders the sabertooth tiger by passing a new SabertoothTigerModel to BaseNCMonsterRenderer,
 * adding no drawing logic of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.SabertoothTigerModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.SabertoothTigerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SabertoothTigerRenderer extends BaseNCMonsterRenderer<SabertoothTigerEntity> {
    public SabertoothTigerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SabertoothTigerModel());
    }
}
