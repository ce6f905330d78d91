/*
 * Pairs BoarEntity with BoarModel. Scaling and held-item drawing come from
 * BaseNCCreatureRenderer's default bone names.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.BoarModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.hostile.BoarEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BoarRenderer extends BaseNCCreatureRenderer<BoarEntity>
{
    public BoarRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new BoarModel());
    }
}
