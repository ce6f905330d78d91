/*
 * Supplies GeckoLib with the geometry, texture and animation files for the fire dragon entity, all
 * in the nmcmobs resource namespace. Every method ignores the entity argument, so each fire dragon
 * renders from the same three files.
 */
package com.evravan.nmcmobs.client.model.hostile.dragons;

import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FireDragonModel extends AnimatedGeoModel<FireDragonEntity> {
    @Override
    public ResourceLocation getModelLocation(FireDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "geo/firedragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FireDragonEntity animatable) {
        return new ResourceLocation("nmcmobs", "textures/entity/firedragon/firedragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FireDragonEntity animatable) {
        // Dragon animation files are named animation.<name>.json, the reverse of the
        // <name>.animation.json pattern the skeleton models use.
        return new ResourceLocation("nmcmobs", "animations/animation.firedragon.json");
    }
}
