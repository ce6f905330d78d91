/*
 * Maps TrexEntity to fixed GeckoLib geometry, texture and animation resources in the nmcmobs
 * namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.TrexEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrexModel extends AnimatedGeoModel<TrexEntity> {

    @Override
    public ResourceLocation getModelLocation(TrexEntity object) {
        return new ResourceLocation("nmcmobs", "geo/trex.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrexEntity object) {
        // The argument is ignored, so all instances share trex.png; a variant texture would need a
        // value read from the entity here.
        return new ResourceLocation("nmcmobs", "textures/entity/trex/trex.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TrexEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.trex.json");
    }
}
