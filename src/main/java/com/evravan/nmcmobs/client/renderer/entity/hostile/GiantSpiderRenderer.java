/*
 * Renders the giant spider by passing a new GiantSpiderModel to BaseNCMonsterRenderer. Everything
 * about how it is drawn comes from that base class unchanged.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.GiantSpiderModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GiantSpiderRenderer extends BaseNCMonsterRenderer<GiantSpiderEntity> {
    public GiantSpiderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GiantSpiderModel());
    }
}
