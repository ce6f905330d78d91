/*
 * Renders the koi fish with GeckoLib's GeoEntityRenderer and an anonymous SimpleAnimatedGeoModel
 * that has fixed geometry and animation files but picks its texture per entity.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.SimpleAnimatedGeoModel;
import com.evravan.nmcmobs.entities.passive.KoifishEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class KoifishRenderer extends GeoEntityRenderer<KoifishEntity> {

	public KoifishRenderer(final EntityRendererProvider.Context renderManager) {
		// The texture slot is passed as null because the anonymous subclass overrides
		// getTextureLocation below.
		super(renderManager,
				new SimpleAnimatedGeoModel<KoifishEntity>(
						new ResourceLocation("nmcmobs", "geo/koifish.geo.json"),
						null,
						new ResourceLocation("nmcmobs",
								"animations/animation.koifish.json")) {

					@Override
					public ResourceLocation getTextureLocation(KoifishEntity entity) {
						// The path is built from entity.getTexture(); for example a value of 2
						// yields textures/entity/koifish/koifish_2.png, so each variant needs a
						// matching file.
						return new ResourceLocation("nmcmobs",
								"textures/entity/koifish/koifish_" + entity.getTexture() + ".png");
					}
				});
	}

}
