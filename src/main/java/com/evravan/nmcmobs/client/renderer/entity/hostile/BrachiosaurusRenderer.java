/*
 * Pairs BrachiosaurusEntity with BrachiosaurusModel, and relies on BaseNCMonsterRenderer for
 * everything else that rendering needs.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.BrachiosaurusModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BrachiosaurusRenderer extends BaseNCMonsterRenderer<BrachiosaurusEntity>
{
    public BrachiosaurusRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new BrachiosaurusModel());
    }
}
