/*
 * Client-only GeckoLib model for dark knights, marked by Forge's OnlyIn. The geometry and
 * animation are fixed, but the texture is chosen per entity from getTypes(). Every variant
 * therefore shares one shape and one animation set and needs its own skin file.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.knights.DarkKnightsEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Forge's OnlyIn keeps this class on the client side only.
 */
@OnlyIn(Dist.CLIENT)
public class DarkKnightsModel extends AnimatedGeoModel<DarkKnightsEntity> {

    @Override
    public ResourceLocation getModelLocation(DarkKnightsEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/darkknight.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DarkKnightsEntity entity) {
        // Example: if getTypes() returns 3, this resolves to
        // textures/entity/darkknight/darkknight_3.png. Each value it can return needs a matching
        // file.
        return new ResourceLocation("nmcmobs", "textures/entity/darkknight/darkknight_"+entity.getTypes()+".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DarkKnightsEntity entity) {
        return new ResourceLocation("nmcmobs", "animations/animation.darkknight.json");
    }
}
