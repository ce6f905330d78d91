/*
 * Goal that makes an untamed pegasus flee by air from the entity returned by m_142581_. m_8036_
 * stores that entity and succeeds only if getPath finds a navigation path away from it. m_8056_
 * then switches the pegasus to flying, m_8045_ keeps the goal running while m_26572_ on its
 * navigation is true, and m_8041_ passes null to m_6703_.
 */
package com.evravan.nmcmobs.entities.goals.pegasus;

import com.evravan.nmcmobs.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class PegasusFlyWhenHurtGoal extends Goal {

	private PegasusEntity owner;
	private LivingEntity attacker;
	private Random random;

	public PegasusFlyWhenHurtGoal(PegasusEntity entity) {
		this.owner = entity;
		this.random = entity.f_19853_.f_46441_;
	}

	@Override
	public boolean m_8036_() {
		this.attacker = this.owner.m_142581_();
		if (this.attacker == null) {
			return false;
		} else if (this.owner.isTamed()) {
			return false;
		} else {
			return this.getPath(1.2D);
		}
	}

	@Override
	public void m_8056_() {
		this.owner.setFlying(true);
	}

	@Override
	public boolean m_8045_() {
		return this.owner.m_21573_().m_26572_();
	}

	@Override
	public void m_8041_() {
		this.owner.m_6703_(null);
	}

	private boolean getPath(double speed) {
		// delX and delZ are one tenth of the owner-minus-attacker offset, so a multiplier of
		// 35..44 puts each candidate 3.5 to 4.4 times the current gap further out, on the side
		// away from the attacker. For example, a 4-block gap on x gives delX 0.4 and an x offset
		// between 14 and 17.6. If both entities share x and z, every candidate is zero and the
		// method returns false.
		double delX = (this.owner.m_20185_() - this.attacker.m_20185_()) / 10;
		double delZ = (this.owner.m_20189_() - this.attacker.m_20189_()) / 10;
		int iteration = 0;
		double x = 0F, z = 0F;

		do {
			// The first pass still has x = z = 0, which the second condition rejects, so 25 passes
			// test 24 real candidates. Each candidate's height is 0..2 blocks above the owner.
			if (this.owner.m_21573_().m_26519_(this.owner.m_20185_() + x, this.owner.m_20186_() + this.random.nextFloat() * 2, this.owner.m_20189_() + z, speed)
					&& (x != 0 || z != 0)) {
				return true;
			}
			x = (random.nextInt(10) + 35) * delX;
			z = (random.nextInt(10) + 35) * delZ;
		} while (++iteration != 25);

		return false;
	}
}
