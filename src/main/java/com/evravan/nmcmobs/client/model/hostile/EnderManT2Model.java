/*
 * Supplies GeckoLib with the geometry, texture and animation resource locations, all in the
 * nmcmobs namespace, used to render EnderManT2Entity, returning the same three paths for every
 * instance.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT2Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EnderManT2Model extends AnimatedGeoModel<EnderManT2Entity> {

    @Override
    public ResourceLocation getModelLocation(EnderManT2Entity entity) {
        return new ResourceLocation("nmcmobs", "geo/endermant2.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EnderManT2Entity entity) {
        // The entity argument is ignored, so no per-instance variant exists, and a new
        // ResourceLocation is built on each call.
        return new ResourceLocation("nmcmobs", "textures/entity/endermant2/endermant2.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EnderManT2Entity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.endermant2.json");
    }
}
