/*
 * Resolves GeckoLib resources for WereWolfEntity, keeping geometry and animation fixed while
 * choosing the texture from the entity's getTypes value.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WereWolfModel extends AnimatedGeoModel<WereWolfEntity> {

    @Override
    public ResourceLocation getModelLocation(WereWolfEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/werewolf.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(WereWolfEntity entity) {
        // The value is appended to the file name, so a value of 0 selects
        // textures/entity/werewolf/werewolf_0.png, and every value the entity can report needs a
        // matching image.
        return new ResourceLocation("nmcmobs", "textures/entity/werewolf/werewolf_" + entity.getTypes() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(WereWolfEntity animatable) {
        return new ResourceLocation("nmcmobs", "animations/animation.werewolf.json");
    }
}
