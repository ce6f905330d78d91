package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.FairyModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.passive.FairyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws both FAIRY and SPRITE; FairyModel picks the geo and colour per entity. Everything else,
 * including the non-culling render type, comes from BaseNCCreatureRenderer.
 */
public class FairyRenderer extends BaseNCCreatureRenderer<FairyEntity> {
    public FairyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FairyModel());
    }
}
