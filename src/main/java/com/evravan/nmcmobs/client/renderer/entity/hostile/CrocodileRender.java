package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.CrocodileModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.hostile.crocodile.CrocodileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders CrocodileEntity with CrocodileModel; size scaling and held items come from
 * BaseNCCreatureRenderer. The three hitbox parts have their own, invisible, renderer.
 */
public class CrocodileRender extends BaseNCCreatureRenderer<CrocodileEntity> {
    public CrocodileRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CrocodileModel());
    }
}
