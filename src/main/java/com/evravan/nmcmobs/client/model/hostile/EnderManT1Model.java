/*
 * Gives GeckoLib fixed endermant1 geometry, texture and animation locations for EnderManT1Entity
 * under nmcmobs. None of the methods reads the entity argument, so every instance resolves to the
 * same three files.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EnderManT1Model extends AnimatedGeoModel<EnderManT1Entity> {
    @Override
    public ResourceLocation getModelLocation(EnderManT1Entity entity) {
        return new ResourceLocation("nmcmobs", "geo/endermant1.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EnderManT1Entity entity) {
        // The texture is in an endermant1/ subfolder, while the geometry and animation files sit
        // at their folders' top level.
        return new ResourceLocation("nmcmobs", "textures/entity/endermant1/endermant1.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EnderManT1Entity entity) {
        return new ResourceLocation("nmcmobs", "animations/animation.endermant1.json");
    }
}
