/*
 * Maps SharkEntity to fixed GeckoLib geometry, texture and animation resources in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.SharkEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SharkModel extends AnimatedGeoModel<SharkEntity> {

    @Override
    public ResourceLocation getModelLocation(SharkEntity object) {
        return new ResourceLocation("nmcmobs", "geo/shark.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SharkEntity object) {
        // The textures/entity/shark folder also holds laser_shark.png, which LaserSharkModel uses;
        // each shark type keeps its own geometry file.
        return new ResourceLocation("nmcmobs", "textures/entity/shark/shark.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SharkEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.shark.json");
    }
}
