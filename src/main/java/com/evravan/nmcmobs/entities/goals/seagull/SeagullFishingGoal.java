/*
 * Sends the gull to a random surface spot above fluid and gives it one of four fish items. m_8036_
 * picks landPos, and m_8056_ starts movement toward it. m_8037_ re-issues the move whenever
 * m_26572_ is false and clears landPos once the gull is within one body width. m_8045_ runs while
 * landPos is set. m_8041_ assigns the fish without checking whether landPos was reached.
 */
package com.evravan.nmcmobs.entities.goals.seagull;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class SeagullFishingGoal extends SeagullGoal {

	protected BlockPos landPos;
	/**
	 * Each entry is equally likely through nextInt(FISH.length).
	 */
	private static final Item[] FISH = new Item[] { Items.f_42529_, Items.f_42528_, Items.f_42526_, Items.f_42527_ };

	public SeagullFishingGoal(SeagullEntity gull) {
		super(gull);
		m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		// Requires no m_5448_ result, a true m_142592_ and no food; the 0.005 roll lets only about
		// one call in two hundred through.
		if (gull.m_5448_() != null || !gull.m_142592_() || rand.nextFloat() > 0.005f || gull.hasFood()) {
			return false;
		}

		landPos = getFishingPos();
		return landPos != null;
	}

	/**
	 * Tries up to 25 surface positions from EntityHelper.getRandomPos with a range of 40 and a
	 * height bound of the gull's y plus 10, and returns null when none lies over fluid, which
	 * makes m_8036_ fail.
	 */
	private BlockPos getFishingPos() {
		for (int i = 0; i < 25; i++) {
			BlockPos land = EntityHelper.getSurfaceLevel(world, EntityHelper.getRandomPos(world, rand, gull.m_142538_(), 10 * 4, (int) gull.m_20186_() + 10));

			// only positions above a fluid are fishing spots
			if (!world.m_8055_(land.m_7495_()).m_60819_().m_76178_()) {
				return land;
			}
		}

		return null;
	}

	@Override
	public void m_8056_() {
		// Aims at the block centre, offsetting each axis by 0.5, with 0.5 as the last argument.
		gull.m_21573_().m_26519_(landPos.m_123341_() + 0.5, landPos.m_123342_() + 0.5, landPos.m_123343_() + 0.5, 0.5);
	}

	@Override
	public void m_8041_() {
		gull.setFood(FISH[rand.nextInt(FISH.length)]);
	}

	@Override
	public void m_8037_() {
		if (landPos == null) {
			return;
		}

		// Arrival compares squared distance with width squared, so the gull must be within one
		// width; a width of 0.6 gives a limit of 0.36.
		if (gull.m_20275_(landPos.m_123341_() + 0.5, landPos.m_123342_() + 0.5, landPos.m_123343_() + 0.5) < gull.m_20205_() * gull.m_20205_()) {
			landPos = null;
		} else if (!gull.m_21573_().m_26572_()) {
			gull.m_21573_().m_26519_(landPos.m_123341_() + 0.5, landPos.m_123342_() + 0.5, landPos.m_123343_() + 0.5, 0.5);
		}
	}

	@Override
	public boolean m_8045_() {
		return landPos != null;
	}

}
