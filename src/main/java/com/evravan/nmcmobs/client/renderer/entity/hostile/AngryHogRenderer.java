/*
 * Pairs AngryHogEntity with AngryHogModel, and takes all of its rendering from
 * BaseNCAnimalRenderer unchanged.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.AngryHogModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nmcmobs.entities.hostile.AngryHogEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class AngryHogRenderer extends BaseNCAnimalRenderer<AngryHogEntity>
{
    public AngryHogRenderer(EntityRendererProvider.Context context)
    {
        super(context, new AngryHogModel());
    }
}
