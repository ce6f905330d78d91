/*
 * Maps the thunder dragon entity to its GeckoLib geometry, texture and animation files in the
 * nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.dragons;

import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThunderDragonModel extends AnimatedGeoModel<ThunderDragonEntity> {

    @Override
    public ResourceLocation getModelLocation(ThunderDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/thunderdragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ThunderDragonEntity animatable) {
        // The texture sits in its own thunderdragon folder, while the geometry and animation files
        // sit directly in geo and animations. Moving any file means updating the matching path
        // string here.
        return new ResourceLocation("nmcmobs", "textures/entity/thunderdragon/thunderdragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ThunderDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.thunderdragon.json");
    }
}
