/*
 * Supplies GeckoLib with where to find a worm body segment's geometry, texture and animation,
 * choosing the geometry file from the entity's body part and sharing one texture with the head
 * model.
 */
package com.evravan.nmcmobs.client.model.hostile.worm;

import com.evravan.nmcmobs.entities.hostile.worm.WormBodyEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only under Forge's distribution marker, so only client-side code may refer to this class.
 */
@OnlyIn(Dist.CLIENT)
public class WormBodyModel extends AnimatedGeoModel<WormBodyEntity> {
    @Override
    public ResourceLocation getModelLocation(WormBodyEntity entity) {
        // The body part value is appended with no separator, so a part of 2 resolves to
        // geo/worm/sandworm_body2.geo.json, and each distinct value needs its own geometry file.
        return new ResourceLocation("nmcmobs", "geo/worm/sandworm_body" + entity.getBodyPart() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(WormBodyEntity entity) {
        return new ResourceLocation("nmcmobs", "textures/entity/worm/worm.png");
    }

    /**
     * Body segments name no animation file here.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(WormBodyEntity entity) {
        return null;
    }
}
