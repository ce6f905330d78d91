/*
 * Picks the GeckoLib geometry, texture and animation files for a giraffe from its current state.
 * The saddle flag swaps the geometry and the texture together, and getGiraffeType() picks one of
 * two coats, which gives four texture paths in all. One animation file serves every giraffe.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.entities.passive.mountables.GiraffeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiraffeModel extends AnimatedGeoModel<GiraffeEntity> {

	@Override
	public ResourceLocation getModelLocation(GiraffeEntity object) {
		if (object.isHorseSaddled()) {
			return new ResourceLocation("nmcmobs", "geo/giraffe_saddled.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/giraffe.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(GiraffeEntity object) {
		// Only type 0 maps to giraffe1. Every other value, negatives included, falls through to
		// giraffe2. Textures go through NMCMobs.resource, while the geometry and animation paths
		// are built as explicit nmcmobs ResourceLocations.
		if (object.getGiraffeType() == 0) {
			if (object.isHorseSaddled()) {
				return NMCMobs.resource("textures/entity/giraffe/giraffe1_saddled.png");
			} else {
				return NMCMobs.resource("textures/entity/giraffe/giraffe1.png");
			}
		} else {
			if (object.isHorseSaddled()) {
				return NMCMobs.resource("textures/entity/giraffe/giraffe2_saddled.png");
			} else {
				return NMCMobs.resource("textures/entity/giraffe/giraffe2.png");
			}
		}
	}

	@Override
	public ResourceLocation getAnimationFileLocation(GiraffeEntity animatable) {
		return new ResourceLocation("nmcmobs", "animations/animation.giraffe.json");
	}

}
