/*
 * Picks GeckoLib resources for VampirePirateEntity; the geometry and texture both come from the
 * entity's texture type, while one animation file serves every variant.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.VampirePirateEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VampirePirateModel extends AnimatedGeoModel<VampirePirateEntity> {

    @Override
    public ResourceLocation getModelLocation(VampirePirateEntity object) {
        int textureType = object.getTextureType();

        // A texture type of 3 gives geo/pirates/piratevampire3.geo.json here and
        // textures/entity/pirates/piratevampire3.png in the next method, so each type needs both
        // files.
        return new ResourceLocation("nmcmobs", "geo/pirates/piratevampire" + textureType + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VampirePirateEntity object) {
        int textureType = object.getTextureType();

        return new ResourceLocation("nmcmobs", "textures/entity/pirates/piratevampire" + textureType + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(VampirePirateEntity animatable) {
        // Because all variants use this single animation file, every piratevampire geometry is
        // driven by the same animation definitions.
        return new ResourceLocation("nmcmobs", "animations/animation.vampire_pirate.json");
    }
}
