/*
 * Maps PiranhaEntity to fixed GeckoLib geometry, texture and animation resources kept in piranha
 * subfolders of the nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.PiranhaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SmallPiranhaModel extends AnimatedGeoModel<PiranhaEntity> {

    @Override
    public ResourceLocation getModelLocation(PiranhaEntity entity) {
        // Every path names small_piranha while the entity type is PiranhaEntity, and the argument
        // is ignored, so all piranha instances render with these same assets regardless of their
        // state.
        return new ResourceLocation("nmcmobs", "geo/piranha/small_piranha.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PiranhaEntity entity) {
        return new ResourceLocation("nmcmobs", "textures/entity/piranha/small_piranha.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PiranhaEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/piranha/animation.small_piranha.json");
    }
}
