/*
 * Selects a zebra's GeckoLib files. isHorseSaddled() switches the geometry and the texture in
 * step, so the saddled texture is drawn only on the saddled model, and one animation file serves
 * every zebra.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.mountables.ZebraEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZebraModel extends AnimatedGeoModel<ZebraEntity> {

	@Override
	public ResourceLocation getModelLocation(ZebraEntity object) {
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "geo/zebra_saddled.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/zebra.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(ZebraEntity object) {
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "textures/entity/zebra/zebra_saddled.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/zebra/zebra.png");
		}
	}

	@Override
	public ResourceLocation getAnimationFileLocation(ZebraEntity animatable) {
		// Saddled and unsaddled zebras share this file, so it plays on either geometry.
		return new ResourceLocation("nmcmobs", "animations/zebra.animation.json");
	}

}
