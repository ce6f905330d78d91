/*
 * Extends the flying panic goal so the gull heads away from pos along the line running from pos
 * through the gull. While m_142592_ is true, m_8036_ lets the gull panic only when it carries
 * food; otherwise the parent decides. getPath retries random far points at most 25 times.
 */
package com.evravan.nmcmobs.entities.goals.seagull;

import com.evravan.nmcmobs.entities.goals.flying.FlyingPanicWhenCloseGoal;
import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SeagullFlyAwayGoal<T extends LivingEntity> extends FlyingPanicWhenCloseGoal<T> {

	protected SeagullEntity entity;

	public SeagullFlyAwayGoal(SeagullEntity entity, Class<T> targetClassIn, int radius, double speed, double boostSpeed, int maxTime) {
		super(entity, targetClassIn, radius, speed, boostSpeed, maxTime);
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		this.entity = entity;
	}

	@Override
	public boolean m_8036_() {
		if (entity.m_142592_() && !entity.hasFood()) {
			return false;
		}

		return super.m_8036_();
	}

	@Override
	protected void getPath(double speed) {
		// A tenth of the offset from pos, so the multipliers 15 to 24 yield 1.5 to 2.4 times the
		// offset; for example, 8 blocks east of pos gives 12 to 19.2 blocks further east.
		double delX = (entity.m_20185_() - pos.m_123341_()) / 10;
		double delZ = (entity.m_20189_() - pos.m_123343_()) / 10;

		int iteration = 0;
		double x = 0;
		double z = 0;
		// Loops until a nonzero offset is accepted by m_26519_. The y offset is (nextFloat - 0.4)
		// * 6, which lies from -2.4 up to 3.6. A gull standing exactly on pos keeps x and z at 0,
		// so only the iteration cap ends the loop.
		while ((x == 0 && z == 0) || !entity.m_21573_().m_26519_(entity.m_20185_() + x, entity.m_20186_() + ((random.nextFloat() - 0.4) * 6), entity.m_20189_() + z, speed)) {
			x = (random.nextInt(10) + 15) * delX;
			z = (random.nextInt(10) + 15) * delZ;

			iteration += 1;

			// ran for a long time and couldn't find anything
			if (iteration == 25) {
				break;
			}
		}
	}
}
