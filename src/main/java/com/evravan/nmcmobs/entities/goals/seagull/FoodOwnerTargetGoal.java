/*
 * Picks the nearest player in a box around the gull who passes isHoldingFood and fails m_7500_,
 * and passes that player to m_6710_. It clears that choice with null once the player stops
 * qualifying or the gull has food. m_8036_ does all of this itself and returns false on every
 * path, as m_8045_ does, so the goal never starts and serves only as a per-call check.
 */
package com.evravan.nmcmobs.entities.goals.seagull;

import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class FoodOwnerTargetGoal extends SeagullGoal {

	public FoodOwnerTargetGoal(SeagullEntity gull) {
		super(gull);
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = gull.m_5448_();
		// A stale m_5448_ result (failing isHoldingFood or passing m_7500_) or a gull that already
		// has food is cleared here; a null m_5448_ alone does not return early.
		if ((target != null && !gull.isHoldingFood(target)) || gull.hasFood() || (target instanceof Player player && player.m_7500_()))  {
			gull.m_6710_(null);
			return false;
		}

		// The entity query runs on roughly one call in ten.
		if (gull.m_21187_().nextFloat() < 0.1f) {
			findNearestTarget();
		}

		return false;
	}

	public AABB getTargetableArea(double targetDistance) {
		// Grows the gull's box by targetDistance on x and z, but by a fixed 100 on y.
		return gull.m_142469_().m_82377_(targetDistance, 100, targetDistance);
	}

	public void findNearestTarget() {
		List<Player> nearbyTargets = world.m_6443_(Player.class, getTargetableArea(100), (player) -> !player.m_7500_() && gull.isHoldingFood(player));

		if (nearbyTargets.size() > 0) {
			LivingEntity nearestTarget = nearbyTargets.get(0);
			double nearestTargetDistance = gull.m_20238_(nearestTarget.m_20182_());

			// Compares squared distances from m_20238_; the comparison is strict, so ties keep the
			// earlier list entry.
			for (LivingEntity livingEntity : nearbyTargets) {
				double distance = gull.m_20238_(livingEntity.m_20182_());

				if (distance < nearestTargetDistance) {
					nearestTarget = livingEntity;
					nearestTargetDistance = distance;
				}
			}

			gull.m_6710_(nearestTarget);
		}
	}

	@Override
	public boolean m_8045_() {
		return false;
	}

}
