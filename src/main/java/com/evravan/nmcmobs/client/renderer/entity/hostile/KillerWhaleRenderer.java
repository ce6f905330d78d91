/*
 * Renders the killer whale by passing a new KillerWhaleModel to BaseNCWaterRenderer, with no
 * overrides of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.KillerWhaleModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nmcmobs.entities.hostile.KillerWhaleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class KillerWhaleRenderer extends BaseNCWaterRenderer<KillerWhaleEntity> {
	public KillerWhaleRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new KillerWhaleModel());
	}
}
