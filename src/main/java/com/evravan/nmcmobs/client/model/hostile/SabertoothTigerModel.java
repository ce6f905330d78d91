/*
 * Maps SabertoothTigerEntity to fixed GeckoLib geometry, texture and animation resources in the
 * nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.SabertoothTigerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SabertoothTigerModel extends AnimatedGeoModel<SabertoothTigerEntity> {

    @Override
    public ResourceLocation getModelLocation(SabertoothTigerEntity object) {
        // All three asset files, and the textures/entity/sabertiger folder, use the shorter
        // sabertiger name, so a search for the class name will not find them.
        return new ResourceLocation("nmcmobs", "geo/sabertiger.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SabertoothTigerEntity object) {
        return new ResourceLocation("nmcmobs", "textures/entity/sabertiger/sabertiger.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SabertoothTigerEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.sabertiger.json");
    }
}
