/*
 * Runs the rhyno's long-range charge. It starts only if the rhyno is idle, its target is at least
 * 7 away and m_5624_ accepts that target; the charging flag stays set while it runs. Each m_8037_
 * call checks for contact within 2.5. A hit either damages the target or wears down the item from
 * m_21211_(), then applies two effects, 5 more damage and a push. After that it clears charging
 * and calls m_26573_. m_8045_ follows m_21573_().m_26572_().
 */
package com.evravan.nmcmobs.entities.goals.rhyno;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.RhynosEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RhynoChargeGoal extends Goal {

	protected RhynosEntity entity;
	protected double speed;

	public RhynoChargeGoal(RhynosEntity e, double speed) {
		entity = e;
		this.speed = speed;
	}

	@Override
	public boolean m_8036_() {
		if (entity.isDoingStuff())
			return false;

		LivingEntity attackTarget = entity.m_5448_();

		if (attackTarget == null)
			return false;

		if (entity.m_20270_(attackTarget) < 7F)
			return false;

		return entity.m_21573_().m_5624_(attackTarget, speed);
	}

	@Override
	public void m_8056_() {
		entity.setCharging(true);
	}

	@Override
	public void m_8037_() {
		LivingEntity attackTarget = entity.m_5448_();

		if (attackTarget != null && !entity.f_19862_) {
			double dist = entity.m_20270_(attackTarget);
			if (dist < 2.5D) {
				if (!attackTarget.m_21254_()) {
					attackTarget.m_6469_(DamageSource.m_19370_(entity), 4.0F);
				} else {
					attackTarget.m_21211_().m_41622_(10, attackTarget, (playerIn) -> {
						playerIn.m_21190_(attackTarget.m_7655_());
					});
				}
				// The multiplication binds first, so the duration is 4, 24, 44, 64 or 84 for
				// nextInt results 0 to 4.
				attackTarget.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(),
						4 + entity.f_19853_.f_46441_.nextInt(5) * 20, 1));
				attackTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 1));
				attackTarget.m_6469_(DamageSource.m_19370_(entity), 5.0F);
				// The offsets are divided by dist before scaling. For example, an x offset of 1.5
				// at dist 1.5 gives 1, and then a push of 0.25.
				double x = (attackTarget.m_20185_() - entity.m_20185_()) / dist;
				double z = (attackTarget.m_20189_() - entity.m_20189_()) / dist;
				EntityHelper.setEntityMotion(attackTarget, x * 0.25D, 0.5D, z * 0.25D);
				entity.setCharging(false);
				entity.m_21573_().m_26573_();
			}
		} else {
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
