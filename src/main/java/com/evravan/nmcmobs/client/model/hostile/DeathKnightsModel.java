/*
 * Client-only GeckoLib model for death knights, marked by Forge's OnlyIn. The geometry and
 * animation are fixed, while the texture varies per entity with getTypes(). All variants share one
 * shape and one animation set and differ only in skin.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class DeathKnightsModel extends AnimatedGeoModel<DeathKnightsEntity> {

    @Override
    public ResourceLocation getModelLocation(DeathKnightsEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/deathknight.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DeathKnightsEntity entity) {
        // Example: if getTypes() returns 1, this resolves to
        // textures/entity/deathknight/deathknight_1.png. Each value it can return needs such a
        // file.
        return new ResourceLocation("nmcmobs", "textures/entity/deathknight/deathknight_"+entity.getTypes()+".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DeathKnightsEntity entity) {
        return new ResourceLocation("nmcmobs", "animations/animation.deathknight.json");
    }
}
