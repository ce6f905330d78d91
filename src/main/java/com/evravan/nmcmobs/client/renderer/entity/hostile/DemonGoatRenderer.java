/*
 * Client-only renderer, marked @OnlyIn(Dist.CLIENT), that pairs DemonGoatEntity with
 * DemonGoatModel. All of its behaviour comes from BaseNCMonsterRenderer.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.DemonGoatModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DemonGoatRenderer extends BaseNCMonsterRenderer<DemonGoatEntity>
{

    public DemonGoatRenderer(EntityRendererProvider.Context renderManagerIn)
    {
        super(renderManagerIn, new DemonGoatModel());
    }
}
