/*
 * Maps VelociraptorEntity to fixed GeckoLib geometry, texture and animation resources in the
 * nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VelociraptorModel extends AnimatedGeoModel<VelociraptorEntity> {

    @Override
    public ResourceLocation getModelLocation(VelociraptorEntity object) {
        return new ResourceLocation("nmcmobs", "geo/velociraptor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VelociraptorEntity object) {
        // The argument is ignored, so every instance shares
        // assets/nmcmobs/textures/entity/velociraptor/velociraptor.png.
        return new ResourceLocation("nmcmobs", "textures/entity/velociraptor/velociraptor.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(VelociraptorEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.velociraptor.json");
    }
}
