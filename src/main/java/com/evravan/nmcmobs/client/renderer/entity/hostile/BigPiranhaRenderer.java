/*
 * Draws PiranhaEntity with BigPiranhaModel through the shared schooling-fish renderer. It adds no
 * rendering steps of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.BigPiranhaModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCSchoolingFishRenderer;
import com.evravan.nmcmobs.entities.hostile.PiranhaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BigPiranhaRenderer extends BaseNCSchoolingFishRenderer<PiranhaEntity>
{
    public BigPiranhaRenderer(EntityRendererProvider.Context context)
    {
        super(context, new BigPiranhaModel());
    }
}
