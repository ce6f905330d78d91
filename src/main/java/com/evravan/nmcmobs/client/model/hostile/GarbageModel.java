/*
 * Maps GarbageEntity to its GeckoLib geometry, texture and animation resources in the nmcmobs
 * namespace, ignoring the entity argument so every instance renders alike.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.GarbageEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GarbageModel extends AnimatedGeoModel<GarbageEntity> {

    @Override
    public ResourceLocation getModelLocation(GarbageEntity object) {
        return new ResourceLocation("nmcmobs", "geo/garbage.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GarbageEntity object) {
        // The path is relative to the namespace root, so the image lives at
        // assets/nmcmobs/textures/entity/garbage/garbage.png.
        return new ResourceLocation("nmcmobs", "textures/entity/garbage/garbage.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GarbageEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.garbage.json");
    }
}
