/*
 * Adds line-of-sight gates to MeleeAttackGoal for the mob held in f_25540_. m_8036_ refuses when a
 * block lies on a traced line between the two entities, and m_8045_ ends the attack as soon as
 * RayTraceHelper.canSee fails. With no m_5448_() target, both checks fall through to the inherited
 * logic.
 */
package com.evravan.nmcmobs.entities.goals.giantspider;

import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;

import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.phys.Vec3;

public class GiantSpiderMeleeGoal extends MeleeAttackGoal {
	public GiantSpiderMeleeGoal(PathfinderMob creature, double speedIn, boolean useLongMemory) {
		super(creature, speedIn, useLongMemory);
	}
	
	@Override
	public boolean m_8036_() {
		if (this.f_25540_.m_5448_() != null) {
			// Each end of the line is the entity's position raised by its own m_20192_(), and the
			// traced points are passed to isBlockBlocking.
			List<Vec3> ray0 = RayTraceHelper.getRayTracePoints(this.f_25540_.f_19853_, this.f_25540_.m_20182_().m_82520_(0, this.f_25540_.m_20192_(), 0), this.f_25540_.m_5448_().m_20182_().m_82520_(0, this.f_25540_.m_5448_().m_20192_(), 0), 15, false);
			
			if (RayTraceHelper.isBlockBlocking(this.f_25540_.f_19853_, ray0))
			{
				return false;
			}
		}
		
		return super.m_8036_();
	}
	
	@Override
	public boolean m_8045_() {
		if (this.f_25540_.m_5448_() != null) {
			if (!RayTraceHelper.canSee(this.f_25540_, this.f_25540_.m_5448_())) {
				return false;
			}
		}
		
		return super.m_8045_();
	}
}
