/*
 * Renders the velociraptor by passing a new VelociraptorModel to BaseNCMonsterRenderer, adding no
 * drawing logic of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.VelociraptorModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class VelociraptorRenderer extends BaseNCMonsterRenderer<VelociraptorEntity> {
    public VelociraptorRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VelociraptorModel());
    }
}
