/*
 * Renders the small piranha by passing a new SmallPiranhaModel to BaseNCSchoolingFishRenderer,
 * with no overrides of its own.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.SmallPiranhaModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCSchoolingFishRenderer;
import com.evravan.nmcmobs.entities.hostile.PiranhaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SmallPiranhaRenderer extends BaseNCSchoolingFishRenderer<PiranhaEntity> {

	public SmallPiranhaRenderer(EntityRendererProvider.Context context) {
        super(context, new SmallPiranhaModel());
	}
}
