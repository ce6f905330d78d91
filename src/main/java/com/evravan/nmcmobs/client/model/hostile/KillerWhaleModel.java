/*
 * Maps KillerWhaleEntity to fixed GeckoLib animation, geometry and texture resources in the
 * nmcmobs namespace; the order in which the overrides are declared has no effect.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.KillerWhaleEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class KillerWhaleModel extends AnimatedGeoModel<KillerWhaleEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(KillerWhaleEntity entity) {
        // The entity parameter is unused, so every whale shares this one animation file.
        return new ResourceLocation("nmcmobs", "animations/killer_whale.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(KillerWhaleEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/killer_whale.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(KillerWhaleEntity entity) {
        // The texture lives directly under textures/entity, with no per-mob subfolder.
        return new ResourceLocation("nmcmobs", "textures/entity/killer_whale.png");
    }
}
