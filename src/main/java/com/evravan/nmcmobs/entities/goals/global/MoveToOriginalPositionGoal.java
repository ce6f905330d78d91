/*
 * Extends MoveToBlockGoal and overrides four of its methods with fixed results: m_8036_ and
 * m_8064_ return false, m_6465_ rejects every position, and m_25626_ copies defaultBlockPos into
 * f_25602_ and returns true.
 */
package com.evravan.nmcmobs.entities.goals.global;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;

public class MoveToOriginalPositionGoal extends MoveToBlockGoal {

  private final PathfinderMob goalOwner;
  private BlockPos defaultBlockPos;
  private boolean finishedMoving = true;
  private final int WAIT_TIME = 20;
  private final int THRESHOLD_TIME = 300;
  private int awayTimer = 0;

  /**
   * speedIn is unboxed here, so passing null throws NullPointerException.
   */
  public MoveToOriginalPositionGoal(PathfinderMob entity, Double speedIn, int length) {
    super(entity, speedIn.doubleValue(), length);
    goalOwner = entity;
  }

  @Override
  protected boolean m_6465_(LevelReader worldIn, BlockPos pos) {
    return false;
  }

  @Override
  protected boolean m_25626_() {
    f_25602_ = defaultBlockPos;
    return true;
  }

  @Override
  public boolean m_8064_() {
    return false;
  }

  @Override
  public boolean m_8036_() {
    return false;
  }
}
