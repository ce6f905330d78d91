/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations in the nmcmobs namespace
 * for GiantSpiderEntity, all named giantspider.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantSpiderModel extends AnimatedGeoModel<GiantSpiderEntity> {

    @Override
    public ResourceLocation getModelLocation(GiantSpiderEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/giantspider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GiantSpiderEntity entity) {
        // ResourceLocation paths resolve under the mod's assets folder, so this points at
        // assets/nmcmobs/textures/entity/giantspider/giantspider.png.
        return new ResourceLocation("nmcmobs", "textures/entity/giantspider/giantspider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GiantSpiderEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.giantspider.json");
    }
}
