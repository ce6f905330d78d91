/*
 * Pairs UltraFireDragonEntity with a new UltraFireDragonModel through DragonBaseRenderer, then
 * sets the inherited field f_114477_ to 0.6F once the super constructor has run, like the other
 * dragon renderers.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.dragon;

import com.evravan.nmcmobs.client.model.hostile.dragons.UltraFireDragonModel;
import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class UltraFireDragonRenderer extends DragonBaseRenderer<UltraFireDragonEntity> {
	public UltraFireDragonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new UltraFireDragonModel());
		f_114477_ = 0.6F;
	}
}
