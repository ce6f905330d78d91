/*
 * Brings a gull whose m_142592_ is true down to ground and calls setFlying(false) on arrival.
 * m_8036_ requires no m_5448_ result, no player around and canLand. m_8056_ then picks landPos,
 * m_8037_ steers toward it, and m_8045_ runs while landPos is set. If no spot is found, landPos
 * stays null and m_8045_ ends the goal.
 */
package com.evravan.nmcmobs.entities.goals.seagull;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

public class SeagullLandGoal extends SeagullGoal {
	protected BlockPos landPos;

	public SeagullLandGoal(SeagullEntity gull) {
		super(gull);
		m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (gull.m_5448_() != null || !gull.m_142592_()) {
			return false;
		}

		return !gull.isPlayerAround() && gull.canLand();
	}

	private BlockPos getLandingPos() {
		for (int i = 0; i < 25; i++) {
			// The search radius grows with each try: 5, 7, 9 and so on, up to 53 on the 25th.
			BlockPos land = EntityHelper.getSurfaceLevel(world, EntityHelper.getRandomPos(world, rand, gull.m_142538_(), (10 / 2) + (i * 2), (int) gull.m_20186_() + 10));

			// needs solid ground without fluid below
			if (world.m_8055_(land.m_7495_()).m_60767_().m_76334_() && world.m_8055_(land.m_7495_()).m_60819_().m_76178_()) {
				return land;
			}
		}

		return null;
	}

	@Override
	public void m_8056_() {
		landPos = getLandingPos();

		if (landPos != null) {
			gull.m_21573_().m_26519_(landPos.m_123341_() + 0.5, landPos.m_123342_() + 0.5, landPos.m_123343_() + 0.5, 0.5);
		}
	}

	@Override
	public void m_8037_() {
		if (landPos == null) {
			return;
		}

		// The arrival threshold is twice the squared width, about 1.41 widths away; a width of 0.6
		// gives 0.72.
		if (gull.m_20275_(landPos.m_123341_() + 0.5, landPos.m_123342_() + 0.5, landPos.m_123343_() + 0.5) < gull.m_20205_() * gull.m_20205_() * 2) {
			landPos = null;
			gull.setFlying(false);
		} else if (!gull.m_21573_().m_26572_()) {
			if (!gull.m_21573_().m_26519_(landPos.m_123341_() + 0.5, landPos.m_123342_() + 0.5, landPos.m_123343_() + 0.5, 0.5)) {
				// When m_26519_ rejects the path, the gull gets a small upward push of 0.1 on y,
				// and the move is retried on the next call.
				gull.m_20334_(0, 0.1f, 0);
			}
		}
	}

	@Override
	public boolean m_8045_() {
		return landPos != null;
	}

}
