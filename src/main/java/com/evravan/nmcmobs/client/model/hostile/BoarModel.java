/*
 * Client-only GeckoLib model for the boar, marked by Forge's OnlyIn. It returns fixed geometry,
 * texture and animation paths. The geometry and animation files are the same ones AngryHogModel
 * uses, so editing them changes both mobs.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.BoarEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class BoarModel extends AnimatedGeoModel<BoarEntity> {

  @Override
  public ResourceLocation getModelLocation(BoarEntity entity) {
    return new ResourceLocation("nmcmobs", "geo/boar.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BoarEntity entity) {
    // The texture lives in a boar/ subfolder, while the shared geometry and animation files sit at
    // their folders' top level.
    return new ResourceLocation("nmcmobs", "textures/entity/boar/boar.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BoarEntity entity) {
    return new ResourceLocation("nmcmobs", "animations/animation.boar.json");
  }
}
