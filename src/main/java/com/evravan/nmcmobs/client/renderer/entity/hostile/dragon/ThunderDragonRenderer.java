/*
 * Pairs ThunderDragonEntity with a new ThunderDragonModel through DragonBaseRenderer, then sets
 * the inherited field f_114477_ to 0.6F once the super constructor has run.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.dragon;

import com.evravan.nmcmobs.client.model.hostile.dragons.ThunderDragonModel;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ThunderDragonRenderer extends DragonBaseRenderer<ThunderDragonEntity> {
	public ThunderDragonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ThunderDragonModel());
		f_114477_ = 0.6F;
	}
}
