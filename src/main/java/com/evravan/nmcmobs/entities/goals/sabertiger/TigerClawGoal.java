/*
 * Plays the sabertooth claw swipe as a ten-call sequence, gated like the bite. It needs a target
 * within 2.5, the tiger not attacking, and nextBoolean() returning false. m_8056_ resets the
 * timer, raises the claw flag and calls m_26573_. Each m_8037_ call faces the target, and only the
 * sixth call strikes, if the target is still in range.
 */
package com.evravan.nmcmobs.entities.goals.sabertiger;

import com.evravan.nmcmobs.effects.BleedingEffect;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.SabertoothTigerEntity;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class TigerClawGoal extends Goal {

	private SabertoothTigerEntity tiger;
	private Level world;
	private Random rand;
	private int timer = 0;
	private int maxTimer = 10;

	/**
	 * m_8045_ holds while timer is below maxTimer (10), so the sixth call always falls inside a
	 * run. At most one strike lands per run.
	 */
	private static final int ATTACK_KEY = 6;

	public TigerClawGoal(SabertoothTigerEntity tiger) {
		this.tiger = tiger;
		this.world = tiger.f_19853_;
		this.rand = world.f_46441_;
	}

	@Override
	public boolean m_8036_() {
		if (tiger.m_5448_() != null && !tiger.isAttacking()) {
			if (tiger.f_19853_.f_46441_.nextBoolean()) {
				return false;
			}

			LivingEntity target = tiger.m_5448_();
			return tiger.m_20270_(target) < 2.5F;
		}

		return false;
	}

	@Override
	public void m_8056_() {
		timer = 0;
		tiger.setClaw(true);
		tiger.m_21573_().m_26573_();
	}

	@Override
	public void m_8041_() {
		tiger.setClaw(false);
	}

	@Override
	public void m_8037_() {
		++timer;

		LivingEntity target = tiger.m_5448_();

		if (target != null) {
			EntityHelper.faceEntity(tiger, target, 180, 180);

			if (timer == ATTACK_KEY && tiger.m_20270_(target) < 2.5F) {
				if (!target.m_21254_()) {
					target.m_6469_(DamageSource.m_19370_(tiger), 235.0F);
					BleedingEffect.applyBleed(target, 200);
				} else {
					target.m_21211_().m_41622_(20, target, (playerIn) -> {
						playerIn.m_21190_(target.m_7655_());
					});
					// 58.75 is a quarter of the unblocked 235. It comes on top of 20 durability
					// taken from the item returned by m_21211_().
					target.m_6469_(DamageSource.m_19370_(tiger), 58.75F);
				}
			}
		}
	}

	@Override
	public boolean m_8045_() {
		return timer < maxTimer;
	}
}
