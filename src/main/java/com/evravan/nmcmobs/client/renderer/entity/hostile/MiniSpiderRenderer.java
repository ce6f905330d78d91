/*
 * Renders the mini spider by passing a new MiniSpiderModel to BaseNCMonsterRenderer, with no
 * overrides of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.MiniSpiderModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.MiniSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MiniSpiderRenderer extends BaseNCMonsterRenderer<MiniSpiderEntity> {
    public MiniSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, new MiniSpiderModel());
    }
}
