/*
 * Derives every GeckoLib resource for UnderlingBaseEntity from the entity's variance, so geometry,
 * texture and animation all switch together for each instance.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UnderlingsModel extends AnimatedGeoModel<UnderlingBaseEntity> {

    @Override
    public ResourceLocation getModelLocation(UnderlingBaseEntity object) {
        // The parentheses make a numeric variance add before string concatenation, so a variance
        // of 0 yields raiderv1 rather than raiderv01.
        String variant = "raiderv" + (object.getVariance()+1);
        return new ResourceLocation("nmcmobs", "geo/raiders/" + variant + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(UnderlingBaseEntity object) {
        String variant = "raiderv" + (object.getVariance()+1);
        return new ResourceLocation("nmcmobs", "textures/entity/raiders/" + variant + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(UnderlingBaseEntity animatable) {
        String variant = "raiderv" + (animatable.getVariance()+1);
        // All three methods repeat the same +1 offset; changing it in only one of them would pair
        // mismatched geometry, texture and animation files.
        return new ResourceLocation("nmcmobs", "animations/raiders/animation." + variant + ".json");
    }
}
