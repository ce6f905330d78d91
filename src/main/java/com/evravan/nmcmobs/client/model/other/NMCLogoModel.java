/*
 * Supplies GeckoLib with fixed nmcmobs geometry and texture locations for the logo entity,
 * ignoring the entity that is passed in.
 */
package com.evravan.nmcmobs.client.model.other;

import com.evravan.nmcmobs.entities.other.NMCLogoEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class NMCLogoModel extends AnimatedGeoModel<NMCLogoEntity> {

	@Override
	public ResourceLocation getAnimationFileLocation(NMCLogoEntity animatable) {
		// No animation file is named: null is returned in place of a location, so only geometry
		// and texture are supplied.
		return null;
	}

	@Override
	public ResourceLocation getModelLocation(NMCLogoEntity object) {
		return new ResourceLocation("nmcmobs", "geo/nmc_logo.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(NMCLogoEntity object) {
		return new ResourceLocation("nmcmobs", "textures/entity/nmc_logo.png");
	}

}
