/*
 * Renderer for the baby seal entity that gives a new BabySealModel to the shared water-creature
 * base renderer and sets the inherited f_114477_ field to 0.6.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.BabySealModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.passive.BabySealEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BabySealRenderer extends BaseNCWaterRenderer<BabySealEntity> {

	public BabySealRenderer(final EntityRendererProvider.Context renderManager) {
		super(renderManager, new BabySealModel());
		this.f_114477_ = 0.6F;
	}

}
