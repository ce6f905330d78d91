/*
 * A charge attack for the demon goat. m_8036_ starts it only when isDoingStuff() is false, a
 * target exists, a 1-in-80 roll passes and m_5624_ accepts a path to the target at the given
 * speed; m_8056_ then flags charging. Each m_8037_ call does three things: it stops if the target
 * is gone or f_19862_ is set, pushes the goat toward the target once it nears the path block from
 * m_26567_, and on contact deals the hit, knockback and sound before clearing charging and
 * stopping the path. m_8045_ follows the path's m_26572_(), and m_8041_ clears charging again.
 */
package com.evravan.nmcmobs.entities.goals.demongoat;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class GoatChargeGoal extends Goal {

	protected DemonGoatEntity entity;
	protected double speed;
	
	public GoatChargeGoal(DemonGoatEntity e, double speed) {
		this.entity = e;
		this.speed = speed;
	}

	@Override
	public boolean m_8036_() {
		if (entity.isDoingStuff()) {
			return false;
		}
		
		LivingEntity attackTarget = entity.m_5448_();
		// Each check rolls 1 in 80; even on success the goal starts only if m_5624_ returns true.
		if (attackTarget != null && entity.f_19853_.f_46441_.nextInt(80) == 0) {
			return entity.m_21573_().m_5624_(attackTarget, this.speed);
		}
		
		return false;
	}
	
	@Override
	public void m_8056_() {
		entity.setCharging(true);
	}
	
	@Override
	public void m_8037_() {
		LivingEntity attackTarget = entity.m_5448_();
		// A missing target or a set f_19862_ halts the path and skips the rest of this call.
		if (attackTarget == null || entity.f_19862_) {
			entity.m_21573_().m_26573_();
			return;
		}
		
		double dist = entity.m_20270_(attackTarget);
		BlockPos target = entity.m_21573_().m_26567_();
		// The path block is centred with +0.5 on each axis; when m_20275_ to it is below 3, the
		// goat's motion becomes 0.6 along the direction to the target plus 0.12 upward.
		if (entity.m_20275_(target.m_123341_() + 0.5, target.m_123342_() + 0.5, target.m_123343_() + 0.5) < 3.0) {
			Vec3 motion = EntityHelper.normalizeDist(entity.m_20182_(), attackTarget.m_20182_()).m_82490_(0.6);
			entity.m_20256_(motion.m_82520_(0, 0.12, 0));
		}
		
		// Contact range is a dist below 2.
		if (dist < 2) {
			if (!attackTarget.m_21254_()) {
				attackTarget.m_6469_(DamageSource.m_19370_(entity), 4);
			}
			else {
				attackTarget.m_21211_().m_41622_(10, attackTarget, (playerIn) -> {
					playerIn.m_21190_(attackTarget.m_7655_());
				});
			}
			
		    // Whichever branch ran above, knockback of strength 3 and a second 4-damage hit
		    // follow, so an entity where m_21254_() is false gets m_6469_ twice in this call.
		    EntityHelper.knockBackEntityFromOtherEntity(entity, attackTarget, (double) 3, 0.20000000298023224D);
		    attackTarget.m_6469_(DamageSource.m_19370_(entity), 4);
		    entity.m_5496_(SoundInit.soundMap.get("skeleton_minion_1"), entity.m_6121_(), NMCUtility.getRandomPitch());
			
			// The goat-to-target offset is divided by dist and scaled by 0.25 with 0.1 upward; at
			// equal heights, a target 0.6 east and 0.8 north at dist 1 gives motion (0.15, 0.1,
			// 0.2).
			double x = ((attackTarget.m_20185_() - entity.m_20185_()) / dist);
			double z = ((attackTarget.m_20189_() - entity.m_20189_()) / dist);
			EntityHelper.setEntityMotion(attackTarget, x * 0.25, 0.1, z * 0.25);
			
			// The path is stopped too, so the goal ends after the hit.
			entity.setCharging(false);
			entity.m_21573_().m_26573_();
		}
	}
	
	@Override
	public void m_8041_() {
		entity.setCharging(false);
	}
	
	@Override
	public boolean m_8045_() {
		return entity.m_21573_().m_26572_();
	}
}
