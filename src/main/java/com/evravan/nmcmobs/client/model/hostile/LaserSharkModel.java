/*
 * Maps LaserSharkEntity to fixed GeckoLib geometry, texture and animation resources in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.LaserSharkEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LaserSharkModel extends AnimatedGeoModel<LaserSharkEntity> {

    @Override
    public ResourceLocation getModelLocation(LaserSharkEntity object) {
        return new ResourceLocation("nmcmobs", "geo/laser_shark.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LaserSharkEntity object) {
        // The texture shares the textures/entity/shark folder with shark.png but is paired with
        // its own geometry and animation files, so the two shark models can change independently.
        return new ResourceLocation("nmcmobs", "textures/entity/shark/laser_shark.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LaserSharkEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.laser_shark.json");
    }
}
