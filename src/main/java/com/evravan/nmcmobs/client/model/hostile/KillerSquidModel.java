/*
 * Maps KillerSquidEntity to fixed GeckoLib geometry, texture and animation resources in the
 * nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class KillerSquidModel extends AnimatedGeoModel<KillerSquidEntity> {

    @Override
    public ResourceLocation getModelLocation(KillerSquidEntity object) {
        return new ResourceLocation("nmcmobs", "geo/killer_squid.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(KillerSquidEntity object) {
        // The texture sits directly in textures/entity, with no per-mob subfolder.
        return new ResourceLocation("nmcmobs", "textures/entity/killer_squid.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(KillerSquidEntity object) {
        // The animation file follows the killer_squid.animation.json pattern rather than
        // animation.<name>.json.
        return new ResourceLocation("nmcmobs", "animations/killer_squid.animation.json");
    }
}
