/*
 * Gives GeckoLib fixed geometry, texture and animation locations for rendering the brachiosaurus
 * in the nmcmobs namespace. No method reads its entity argument, so every brachiosaurus resolves
 * to the same three files on each call.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BrachiosaurusModel extends AnimatedGeoModel<BrachiosaurusEntity> {

  @Override
  public ResourceLocation getModelLocation(BrachiosaurusEntity entity) {
    return new ResourceLocation("nmcmobs", "geo/brachiosaurus.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BrachiosaurusEntity entity) {
    // The texture sits in a brachiosaurus/ subfolder, while the geometry and animation are at
    // their folders' top level.
    return new ResourceLocation("nmcmobs", "textures/entity/brachiosaurus/brachiosaurus.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BrachiosaurusEntity entity) {
    return new ResourceLocation("nmcmobs", "animations/animation.brachiosaurus.json");
  }
}
