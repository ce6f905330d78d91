/*
 * RandomStrollGoal variant that only lets the pegasus wander when it is not flying, carrying
 * nothing and not eating. m_8056_ starts navigation using the position and speed fields the parent
 * class filled in.
 */
package com.evravan.nmcmobs.entities.goals.pegasus;

import com.evravan.nmcmobs.entities.passive.PegasusEntity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

public class PegasusRandomWalkingGoal extends RandomStrollGoal {
	public PegasusRandomWalkingGoal(PathfinderMob creatureIn, double speedIn, int chance) {
		super(creatureIn, speedIn, chance);
	}

	@Override
	public boolean m_8036_() {
		// The mob passed to the constructor must be a PegasusEntity because of these casts.
		// super.m_8036_ comes last, so the parent's check runs only once the pegasus-specific
		// conditions hold.
		return !((PegasusEntity) this.f_25725_).m_142592_()
				&& this.f_25725_.m_20197_().isEmpty()
				&& !((PegasusEntity) this.f_25725_).isEating()
				&& super.m_8036_();
	}

	@Override
	public void m_8056_() {
		this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
	}
}
