/*
 * Client-only GeckoLib model for the desert spider, marked by Forge's OnlyIn. It takes the general
 * spider geometry and animation files and pairs them with a desert-specific texture. Every method
 * returns a fixed path regardless of the entity.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.DesertSpiderEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class DesertSpiderModel extends AnimatedGeoModel<DesertSpiderEntity> {
    @Override
    public ResourceLocation getModelLocation(DesertSpiderEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DesertSpiderEntity entity) {
        // Only this texture is desert-specific, while the geometry and animation use the generic
        // spider file names.
        return new ResourceLocation("nmcmobs", "textures/entity/spider/desert_spider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DesertSpiderEntity entity) {
        return new ResourceLocation("nmcmobs", "animations/animation.spider.json");
    }

}
