/*
 * Maps YetiEntity to fixed GeckoLib geometry, texture and animation resources in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YetiModel extends AnimatedGeoModel<YetiEntity> {

    @Override
    public ResourceLocation getModelLocation(YetiEntity object) {
        return new ResourceLocation("nmcmobs", "geo/yeti.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(YetiEntity object) {
        // The argument is ignored, so every yeti shares
        // assets/nmcmobs/textures/entity/yeti/yeti.png.
        return new ResourceLocation("nmcmobs", "textures/entity/yeti/yeti.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(YetiEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.yeti.json");
    }
}
