/*
 * Pairs FireDragonEntity with a new FireDragonModel through DragonBaseRenderer, then sets the
 * inherited field f_114477_ to 0.6F once the super constructor has run.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.dragon;

import com.evravan.nmcmobs.client.model.hostile.dragons.FireDragonModel;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class FireDragonRenderer extends DragonBaseRenderer<FireDragonEntity> {
	public FireDragonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FireDragonModel());
		f_114477_ = 0.6F;
	}
}
