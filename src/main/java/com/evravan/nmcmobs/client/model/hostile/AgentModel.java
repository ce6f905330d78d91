/*
 * Client-only GeckoLib model for agent mobs, marked so by Forge's OnlyIn. The geometry and texture
 * both vary per entity through getAgentType(), so each agent type needs its own matching pair of
 * files. All types share one animation file.
 */
package com.evravan.nmcmobs.client.model.hostile;

import com.evravan.nmcmobs.entities.hostile.AgentEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class AgentModel extends AnimatedGeoModel<AgentEntity> {

  @Override
  public ResourceLocation getModelLocation(AgentEntity entity) {
    // Example: if getAgentType() returns 2, this gives geo/agents/agent_2.geo.json, and the
    // texture method gives textures/entity/agents/agent_2.png.
    return new ResourceLocation("nmcmobs", "geo/agents/agent_"+entity.getAgentType()+".geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(AgentEntity entity) {
    return new ResourceLocation("nmcmobs", "textures/entity/agents/agent_"+entity.getAgentType()+".png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(AgentEntity entity) {
    // This is the same file for every agent type, so each type's geometry must provide the bones
    // this animation drives.
    return new ResourceLocation("nmcmobs", "animations/animation.agent.json");
  }
}
