/*
 * Resolves GeckoLib resources for GiantEntity; geometry and animation are fixed, while the texture
 * changes per instance with the entity's giant type.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.giant.GiantEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantModel extends AnimatedGeoModel<GiantEntity> {

    @Override
    public ResourceLocation getModelLocation(GiantEntity object) {
        return new ResourceLocation("nmcmobs", "geo/giant.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GiantEntity object) {
        // The type is concatenated into the file name, so a type of 2 selects
        // textures/entity/giants/giant_2.png, and every possible value needs a matching image.
        return new ResourceLocation("nmcmobs", "textures/entity/giants/giant_" + object.getGiantType() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GiantEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.giant.json");
    }
}
