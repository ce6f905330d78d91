/*
 * Resolves GeckoLib resources for MinotaurEntity, keeping geometry and animation fixed while
 * choosing the texture from the entity's variance.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MinotaurModel extends AnimatedGeoModel<MinotaurEntity> {

    @Override
    public ResourceLocation getModelLocation(MinotaurEntity object) {
        return new ResourceLocation("nmcmobs", "geo/minotaur.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MinotaurEntity object) {
        // The variance is appended to the file name, so a variance of 1 selects
        // textures/entity/minotaur/minotaur_1.png; each reachable value needs an image laid out
        // for the one shared geometry.
        return new ResourceLocation("nmcmobs", "textures/entity/minotaur/minotaur_" + object.getVariance() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MinotaurEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.minotaur.json");
    }
}
