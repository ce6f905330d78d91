/*
 * Gives GeckoLib fixed geometry, texture and animation locations for rendering the crocodile under
 * nmcmobs. Every method ignores the entity passed in, so all crocodiles share one model, skin and
 * animation set.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.crocodile.CrocodileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CrocodileModel extends AnimatedGeoModel<CrocodileEntity> {

  @Override
  public ResourceLocation getModelLocation(CrocodileEntity entity) {
    return new ResourceLocation("nmcmobs", "geo/crocodile.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(CrocodileEntity entity) {
    // The texture sits in a crocodile/ subfolder, while the geometry and animation are at their
    // folders' top level.
    return new ResourceLocation("nmcmobs", "textures/entity/crocodile/crocodile.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(CrocodileEntity entity) {
    return new ResourceLocation("nmcmobs", "animations/animation.crocodile.json");
  }
}
