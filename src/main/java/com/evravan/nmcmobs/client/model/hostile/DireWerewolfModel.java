/*
 * Gives GeckoLib the locations for rendering the dire werewolf. The geometry and animation are
 * fixed, while the texture is picked per entity from getTextureType(), so variants differ only in
 * skin and share one shape and animation set.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DireWerewolfModel extends AnimatedGeoModel<DireWereWolfEntity> {
  @Override
  public ResourceLocation getModelLocation(DireWereWolfEntity entity) {
    return new ResourceLocation("nmcmobs", "geo/direwerewolf.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(DireWereWolfEntity entity) {
    // Example: if getTextureType() returns 0, this resolves to
    // textures/entity/direwerewolf/direwerewolf_0.png.
    return new ResourceLocation("nmcmobs", "textures/entity/direwerewolf/direwerewolf_" + entity.getTextureType() + ".png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(DireWereWolfEntity entity) {
    return new ResourceLocation("nmcmobs", "animations/animation.direwerewolf.json");
  }

}
