/*
 * Gives GeckoLib fixed locations for the worm head's geometry and animation file, and the same
 * worm.png texture that the body segment model uses, so one texture sheet serves both.
 */
package com.evravan.nmcmobs.client.model.hostile.worm;

import com.evravan.nmcmobs.entities.hostile.worm.WormEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only under Forge's distribution marker, like the body segment model.
 */
@OnlyIn(Dist.CLIENT)
public class WormHeadModel extends AnimatedGeoModel<WormEntity> {
    @Override
    public ResourceLocation getModelLocation(WormEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/worm/wormhead.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(WormEntity entity) {
        return new ResourceLocation("nmcmobs", "textures/entity/worm/worm.png");
    }

    /**
     * Unlike the body segment model, the head names an animation file, so of the two worm models
     * only the head has animations defined.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(WormEntity entity) {
        return new ResourceLocation("nmcmobs", "animations/worm/animation.wormhead.json");
    }
}
