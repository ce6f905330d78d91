/*
 * Gives GeckoLib fixed big-piranha geometry, texture and animation paths for a PiranhaEntity. None
 * of the methods reads the entity, so every piranha rendered through this model draws with the
 * big_piranha assets under the piranha subfolders.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.PiranhaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BigPiranhaModel extends AnimatedGeoModel<PiranhaEntity> {


  @Override
  public ResourceLocation getModelLocation(PiranhaEntity object) {
    return new ResourceLocation("nmcmobs", "geo/piranha/big_piranha.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(PiranhaEntity object) {
    return new ResourceLocation("nmcmobs", "textures/entity/piranha/big_piranha.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(PiranhaEntity animatable) {
    // The animation file also sits in a piranha/ subfolder, matching the geometry and texture
    // paths above.
    return new ResourceLocation("nmcmobs", "animations/piranha/animation.big_piranha.json");
  }

}
