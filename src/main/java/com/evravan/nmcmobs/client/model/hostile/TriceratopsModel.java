/*
 * Maps TriceratopsEntity to fixed GeckoLib geometry, texture and animation resources in the
 * nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.TriceratopsEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TriceratopsModel extends AnimatedGeoModel<TriceratopsEntity> {

    @Override
    public ResourceLocation getModelLocation(TriceratopsEntity object) {
        return new ResourceLocation("nmcmobs", "geo/triceratops.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TriceratopsEntity object) {
        // Because the entity is unused, every triceratops shares this one image along with one
        // geometry file and one animation file.
        return new ResourceLocation("nmcmobs", "textures/entity/triceratops/triceratops.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TriceratopsEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.triceratops.json");
    }
}
