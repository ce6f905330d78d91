/*
 * Maps MiniSpiderEntity to fixed GeckoLib geometry, texture and animation locations in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.MiniSpiderEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MiniSpiderModel extends AnimatedGeoModel<MiniSpiderEntity> {

    @Override
    public ResourceLocation getModelLocation(MiniSpiderEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/mini_spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MiniSpiderEntity entity) {
        return new ResourceLocation("nmcmobs", "textures/entity/spider/mini_spider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MiniSpiderEntity animatable) {
        // The geometry sits directly in geo, but the animation is nested in an animations/spider
        // subfolder, so both locations must be updated together when assets move.
        return new ResourceLocation("nmcmobs", "animations/spider/animation.mini_spider.json");
    }
}
