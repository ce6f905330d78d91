/*
 * Renders the yeti by passing a new YetiModel to BaseNCMonsterRenderer, then sets the inherited
 * field f_114477_ to 2.0F.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.YetiModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class YetiRenderer extends BaseNCMonsterRenderer<YetiEntity> {
    public YetiRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new YetiModel());
        // Assigned after super returns, so this value replaces any the base constructor set.
        this.f_114477_ = 2.0F;
    }
}
