/*
 * Gives GeckoLib the resource paths for the ultra fire dragon, which has its own geometry, texture
 * and animation files rather than reusing FireDragonModel's.
 */
package com.evravan.nmcmobs.client.model.hostile.dragons;

import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltraFireDragonModel extends AnimatedGeoModel<UltraFireDragonEntity> {
    /**
     * Each call builds a new ResourceLocation from fixed strings, so the result depends on nothing
     * in the entity passed in.
     */
    @Override
    public ResourceLocation getModelLocation(UltraFireDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/ultrafiredragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(UltraFireDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/ultrafiredragon/ultrafiredragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(UltraFireDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.ultrafiredragon.json");
    }
}
