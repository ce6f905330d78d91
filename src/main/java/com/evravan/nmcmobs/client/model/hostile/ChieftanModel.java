/*
 * Client-only GeckoLib model for ChieftanEntity, marked by Forge's OnlyIn. Its three fixed paths
 * sit in raiders/ subfolders. The geometry and animation use chief file names, while the texture
 * uses raider_leader, so renaming assets means updating these differing names separately.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.raiders.ChieftanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class ChieftanModel extends AnimatedGeoModel<ChieftanEntity> {

    @Override
    public ResourceLocation getModelLocation(ChieftanEntity entity) {
        return new ResourceLocation("nmcmobs", "geo/raiders/chief.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ChieftanEntity entity) {
        // The texture file name is raider_leader, not chief like the geometry and animation paths.
        return new ResourceLocation("nmcmobs", "textures/entity/raiders/raider_leader.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ChieftanEntity entity) {
        return new ResourceLocation("nmcmobs", "animations/raiders/animation.chief.json");
    }
}
