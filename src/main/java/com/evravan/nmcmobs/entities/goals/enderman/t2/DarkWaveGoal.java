package com.evravan.nmcmobs.entities.goals.enderman.t2;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManCore;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The DarkWaveGoal for the T2 Ender Hallow: its ranged answer to targets beyond the reach of the
 * AOE blast and the death hug. It charges for CHARGE_TIME ticks, then a dark ring spreads from
 * where it stands; every living entity the ring front passes (once per wave) takes half the
 * Ender Hallow's attack damage, is thrown outward and blinded.
 */
public class DarkWaveGoal extends Goal {
	private static final int CHARGE_TIME = 15;
	private static final int WAVE_TIME = 16;
	private static final double WAVE_SPEED = 1.5D;
	private static final double MIN_DIST = 6.0D;
	private static final double MAX_DIST = 22.0D;

	private final EnderManT2Entity attacker;
	private final Level world;
	private final Random random;

	private final List<LivingEntity> alreadyHit = new ArrayList<>();
	private Vec3 center;
	private int timer = 0;

	public DarkWaveGoal(EnderManT2Entity attacker) {
		this.attacker = attacker;
		this.world = attacker.f_19853_;
		this.random = world.f_46441_;
	}

	/**
	 * Needs a target between MIN_DIST and MAX_DIST blocks away horizontally, nothing else in
	 * progress, and a 1-in-30 roll.
	 */
	@Override
	public boolean m_8036_() {
		if (attacker.isDoingStuff() || random.nextInt(30) != 0) return false;

		LivingEntity attacked = attacker.m_5448_();

		if (attacked == null || !attacked.m_6084_()) return false;

		double dist = Math.hypot(attacker.m_20185_() - attacked.m_20185_(), attacker.m_20189_() - attacked.m_20189_());

		return dist > MIN_DIST && dist < MAX_DIST;
	}

	@Override
	public void m_8056_() {
		timer = 0;
		alreadyHit.clear();
		center = attacker.m_20182_();
		attacker.m_21573_().m_26573_();
		attacker.setWave(true);
	}

	@Override
	public void m_8041_() {
		attacker.setWave(false);
		alreadyHit.clear();
	}

	@Override
	public boolean m_8045_() {
		return timer < CHARGE_TIME + WAVE_TIME && attacker.m_6084_();
	}

	@Override
	public void m_8037_() {
		timer++;
		attacker.m_21573_().m_26573_();

		LivingEntity target = attacker.m_5448_();
		if (target != null) {
			EntityHelper.faceEntity(attacker, target, 30.0F, 30.0F);
		}

		if (timer <= CHARGE_TIME) {
			// The wave starts where the Ender Hallow stands when the charge ends.
			center = attacker.m_20182_();
			return;
		}

		double radius = (timer - CHARGE_TIME) * WAVE_SPEED;
		spawnRing(radius);
		hitRing(radius);
	}

	/**
	 * Hits the entities whose horizontal distance lies in the band the front crossed this tick.
	 * Vertically the wave reaches 16 blocks below the centre (the Ender Hallow flies) and 12 above.
	 */
	private void hitRing(double radius) {
		double inner = radius - WAVE_SPEED;
		AABB box = new AABB(center.f_82479_ - radius - 1, center.f_82480_ - 16, center.f_82481_ - radius - 1,
				center.f_82479_ + radius + 1, center.f_82480_ + 12, center.f_82481_ + radius + 1);
		float damage = (float) (attacker.m_21133_(Attributes.f_22281_) / 2.0D);

		for (LivingEntity entity : world.m_45976_(LivingEntity.class, box)) {
			if (entity instanceof EnderManCore || alreadyHit.contains(entity)) continue;

			double dist = Math.hypot(entity.m_20185_() - center.f_82479_, entity.m_20189_() - center.f_82481_);
			if (dist >= inner - entity.m_20205_() / 2 && dist <= radius + entity.m_20205_() / 2) {
				alreadyHit.add(entity);
				entity.m_6469_(DamageSource.m_19370_(attacker), damage);
				EntityHelper.knockBackEntityFromOtherEntity(attacker, entity, 2.0D, 0.6D);
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
			}
		}
	}

	private void spawnRing(double radius) {
		int points = 12;
		for (int i = 0; i < points; i++) {
			double angle = (Math.PI * 2 * i) / points;
			Vec3 pos = center.m_82520_(Math.cos(angle) * radius, 0.5D, Math.sin(angle) * radius);
			Vec3 motion = new Vec3(Math.cos(angle), 0.0D, Math.sin(angle)).m_82490_(0.2D);
			EntityHelper.spawnParticles(world, ModParticleTypes.AOEBLAST.get(), pos, motion, new Vec3(0.5D, 0.5D, 0.5D), new Vec3(0.05D, 0.05D, 0.05D), 3);
		}
	}
}
