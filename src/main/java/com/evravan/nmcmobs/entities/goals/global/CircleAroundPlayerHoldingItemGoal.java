/*
 * Moves the mob around the nearest player within searchDistance who holds worryItem, by pathing at
 * circleSpeed to a point on a circle of circleRadius around that player at currDegs + 15. All the
 * work is done inside m_8036_, which issues the move as a side effect and returns false in every
 * case.
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.util.NMCUtility;
import com.evravan.nmcmobs.util.ServerHelper;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

/**
 * A goal that makes the mob circle around a player that is holding the item
 */
public class CircleAroundPlayerHoldingItemGoal extends Goal {
  
  /**
   * Every game time value is divisible by 1, so the search runs on each call.
   */
  public static final int checkFrequency = 1;

  public final Mob goalOwner;
  public final Item worryItem;
  public final double searchDistance;
  public final double circleRadius;
  public final double circleSpeed;

  public CircleAroundPlayerHoldingItemGoal(Mob goalOwner, Item worryItem, double searchDistance, double circleRadius,
                                           double circleSpeed) {
    this.goalOwner = goalOwner;
    this.worryItem = worryItem;
    this.searchDistance = searchDistance;
    this.circleRadius = circleRadius;
    this.circleSpeed = circleSpeed;
  }

  @Override
  public boolean m_8036_() {
    if (ServerHelper.getGameTime() % checkFrequency == 0) {
      // reduce keeps the player with the smaller m_20270_ value, the later one on a tie; no holder
      // in range leaves the Optional empty and nothing moves.
      Optional<Player> closestWorryPlayer =
            goalOwner.f_19853_.m_45976_(Player.class,
                  NMCUtility.getExpandedFromOriginAABB(goalOwner.m_20182_(), searchDistance)).stream()
            .filter(e -> NMCUtility.isHoldingItem(e, worryItem))
            .reduce(
                  (p1, p2) -> (goalOwner.m_20270_(p1) < goalOwner.m_20270_(p2)) ?
                        p1 :
                        p2);
      if (closestWorryPlayer.isPresent()) {
        Player player = closestWorryPlayer.get();
        Vec3 hostPos = goalOwner.m_20182_();
        Vec3 playerPos = player.m_20182_();
        // next go in a circle of radius circleRadius; to find where we are at first,
        // find angle between our position and (1, 0)
        Vec3 pos1 = playerPos.m_82520_(1, 0, 0);
        double currDegs = NMCUtility.getVerticalDegs(pos1, playerPos, hostPos);
        // Adding 15 makes each call aim a step ahead of the mob, e.g. an angle of 90 gives a goal
        // at 105, so repeated calls keep it moving round.
        Vec3 goalPos = NMCUtility.offsetVec3InRadius(player.m_20182_(), circleRadius, currDegs + 15);
        goalOwner.m_21573_().m_26536_(goalOwner.m_21573_()
              .m_7864_(new BlockPos(goalPos), 1), circleSpeed);
      }
    }

    return false;
  }
}
