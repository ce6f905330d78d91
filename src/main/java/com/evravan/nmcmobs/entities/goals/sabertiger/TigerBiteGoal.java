/*
 * Plays the sabertooth bite as a fixed ten-call sequence. m_8036_ needs a target within 2.5, the
 * tiger not already attacking, and nextBoolean() returning false. m_8056_ zeroes the timer, raises
 * the bite flag and calls m_26573_. Each m_8037_ call turns the tiger toward the target, and only
 * the seventh call can land the hit.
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

public class TigerBiteGoal extends Goal {

	private SabertoothTigerEntity tiger;
	private Level world;
	private Random rand;
	private int timer = 0;
	private int maxTimer = 10;

	/**
	 * The check is equality, so there is at most one hit per run. If the target is beyond 2.5 on
	 * that exact call, the bite misses.
	 */
	private static final int ATTACK_KEY = 7;

	public TigerBiteGoal(SabertoothTigerEntity tiger) {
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
		tiger.setBite(true);
		tiger.m_21573_().m_26573_();
	}

	@Override
	public void m_8041_() {
		tiger.setBite(false);
	}

	@Override
	public void m_8037_() {
		++timer;

		LivingEntity target = tiger.m_5448_();

		if (target != null) {
			EntityHelper.faceEntity(tiger, target, 180, 180);

			if (timer == ATTACK_KEY && tiger.m_20270_(target) < 2.5F) {
				if (!target.m_21254_()) {
					target.m_6469_(DamageSource.m_19370_(tiger), 400.0F);
					BleedingEffect.applyBleed(target, 200);
				} else {
					target.m_21211_().m_41622_(20, target, (playerIn) -> {
						playerIn.m_21190_(target.m_7655_());
					});
					// A blocked bite costs 20 durability on the item from m_21211_(). It also
					// deals 100, a quarter of the unblocked 400.
					target.m_6469_(DamageSource.m_19370_(tiger), 100.0F);
				}
			}
		}
	}

	@Override
	public boolean m_8045_() {
		return timer < maxTimer;
	}
}
