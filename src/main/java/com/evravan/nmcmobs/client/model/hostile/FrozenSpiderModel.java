/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations in the nmcmobs namespace
 * for FrozenSpiderEntity; only the texture path carries the frozen_spider name.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.FrozenSpiderEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FrozenSpiderModel extends AnimatedGeoModel<FrozenSpiderEntity> {

    @Override
    public ResourceLocation getModelLocation(FrozenSpiderEntity entity) {
        // Geometry and animation both come from files with the generic spider name, so the bones
        // animated in animation.spider.json must exist in spider.geo.json.
        return new ResourceLocation("nmcmobs", "geo/spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FrozenSpiderEntity entity) {
        return new ResourceLocation("nmcmobs", "textures/entity/spider/frozen_spider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FrozenSpiderEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.spider.json");
    }
}
