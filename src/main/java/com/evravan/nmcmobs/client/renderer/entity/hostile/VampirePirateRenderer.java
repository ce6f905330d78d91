/*
 * Renders the vampire pirate by passing a new VampirePirateModel straight to
 * BaseGeoEntityRenderer. All drawing behaviour is inherited unchanged.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.VampirePirateModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.hostile.VampirePirateEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class VampirePirateRenderer extends BaseGeoEntityRenderer<VampirePirateEntity> {
    public VampirePirateRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VampirePirateModel());
    }
}
