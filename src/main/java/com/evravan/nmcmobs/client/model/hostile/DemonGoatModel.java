/*
 * Renders DemonGoatEntity through GeckoLib using mountain_goat geometry, texture and animation
 * files. Every method ignores its argument, so each instance resolves to these three fixed paths.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DemonGoatModel extends AnimatedGeoModel<DemonGoatEntity> {
    @Override
    public ResourceLocation getModelLocation(DemonGoatEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/mountain_goat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DemonGoatEntity entity) {
        // The texture, like the geometry and animation, uses the mountain_goat names rather than a
        // demon goat file.
        return new ResourceLocation("nmcmobs", "textures/entity/mountain_goat/mountain_goat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DemonGoatEntity entity) {
        return new ResourceLocation("nmcmobs", "animations/animation.mountain_goat.json");
    }

}
