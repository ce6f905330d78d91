/*
 * Pairs IceDragonEntity with a new IceDragonModel through DragonBaseRenderer, then sets the
 * inherited field f_114477_ to 0.6F once the super constructor has run.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile.dragon;

import com.evravan.nmcmobs.client.model.hostile.dragons.IceDragonModel;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class IceDragonRenderer extends DragonBaseRenderer<IceDragonEntity> {
	public IceDragonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new IceDragonModel());
		f_114477_ = 0.6F;
	}
}
