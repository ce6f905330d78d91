/*
 * Renders the angry hog through GeckoLib by reusing the boar's geometry and animation files, the
 * same ones BoarModel returns, with its own texture. Every method ignores its argument, so each
 * instance resolves to these fixed paths.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.AngryHogEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AngryHogModel extends AnimatedGeoModel<AngryHogEntity> {
    @Override
    public ResourceLocation getModelLocation(AngryHogEntity object) {
        return new ResourceLocation("nmcmobs", "geo/boar.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AngryHogEntity object) {
        // Only this texture separates the angry hog's look from the boar's, since both share one
        // geometry.
        return new ResourceLocation("nmcmobs", "textures/entity/angry_hog.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AngryHogEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.boar.json");
    }

}
