/*
 * Adds one condition to the library RandomSwimmingGoal's m_8036_ check for NCWaterEntity mobs:
 * waterEntity.m_5448_() must also return null.
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.NCWaterEntity;

import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;

public class BetterRandomSwimmingGoal extends RandomSwimmingGoal {

  private NCWaterEntity waterEntity;

  public BetterRandomSwimmingGoal(NCWaterEntity waterEntity, double speed, int time) {
    super(waterEntity, speed, time);
    this.waterEntity = waterEntity;
  }

  @Override
  public boolean m_8036_() {
    // The parent check runs first, so m_5448_ is read only when that check passes.
    return super.m_8036_() && waterEntity.m_5448_() == null;
  }

}
