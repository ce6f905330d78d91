/*
 * Renderer for the centaur entity that adds nothing to the shared creature base renderer beyond a
 * new CentaurModel, so all drawing behaviour comes from that base class.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.CentaurModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.passive.CentaurEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CentaurRenderer extends BaseNCCreatureRenderer<CentaurEntity> {

	public CentaurRenderer(final EntityRendererProvider.Context renderManager) {
		super(renderManager, new CentaurModel());
	}

}
