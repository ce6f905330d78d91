/*
 * Makes the mob run from the nearest player within alertDistance who holds worryItem: m_8036_
 * finds that player, computes a point on the far side of the mob and paths there at fleeSpeed,
 * then returns false whatever happened.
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
 * A goal that makes the mob flee from a player that is holding an item
 */
public class FleeFromPlayerHoldingItemGoal extends Goal {

  /**
   * The search runs only when ServerHelper.getGameTime() is a multiple of 5; other calls return
   * false at once.
   */
  public static final int checkFrequency = 5;

  public final Mob goalOwner;
  public final Item worryItem;
  public final double alertDistance;
  public final double fleeSpeed;

  public FleeFromPlayerHoldingItemGoal(Mob goalOwner, Item worryItem, double alertDistance, double fleeSpeed) {
    this.goalOwner = goalOwner;
    this.worryItem = worryItem;
    this.alertDistance = alertDistance;
    this.fleeSpeed = fleeSpeed;
  }

  @Override
  public boolean m_8036_() {
    if (ServerHelper.getGameTime() % checkFrequency == 0) {
      Optional<Player> closestWorryPlayer =
            goalOwner.f_19853_.m_45976_(Player.class,
                  NMCUtility.getExpandedFromOriginAABB(goalOwner.m_20182_(), alertDistance)).stream()
            .filter(e -> NMCUtility.isHoldingItem(e, worryItem))
            .reduce(
                  (p1, p2) -> (goalOwner.m_20270_(p1) < goalOwner.m_20270_(p2)) ?
                        p1 :
                        p2);

      if (closestWorryPlayer.isPresent()) {
        Player player = closestWorryPlayer.get();
        Vec3 hostPos = goalOwner.m_20182_();
        Vec3 playerPos = player.m_20182_();
        // Built from hostPos.m_82546_(playerPos) through m_82541_; the x and z factors are each 5
        // + Math.random() * 10, in [5, 15), e.g. 0.5 gives 10, while y keeps factor 1.
        Vec3 fleePos = hostPos.m_82549_(hostPos.m_82546_(playerPos).m_82541_()
              .m_82542_(5 + Math.random() * 10, 1, 5 + Math.random() * 10));

        goalOwner.m_21573_().m_26536_(goalOwner.m_21573_()
              .m_7864_(new BlockPos(fleePos), 1), fleeSpeed);
      }
    }

    return false;
  }
}
