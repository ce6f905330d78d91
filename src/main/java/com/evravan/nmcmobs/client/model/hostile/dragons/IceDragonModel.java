/*
 * Points GeckoLib at the ice dragon's geometry, texture and animation resources in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile.dragons;

import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class IceDragonModel extends AnimatedGeoModel<IceDragonEntity> {

    /**
     * The animatable parameter is unused in all three methods, so every ice dragon shares one
     * model and texture. Varying them per entity would mean reading state from it, as
     * SkeletonCyclopsModel does for its texture.
     */
    @Override
    public ResourceLocation getModelLocation(IceDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/icedragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(IceDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/icedragon/icedragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(IceDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.icedragon.json");
    }
}
