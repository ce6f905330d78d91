/*
 * A cyclops punch built on BasicStaticAttackGoal, which supplies timing, world and targetPos. This
 * class maps the attack flag to setPunching and adds the punch sound in m_8056_. Its onAttack
 * strikes every LivingEntity except the cyclops inside a small box around targetPos. Entities
 * where m_21254_() is false take 13 damage; the others instead have m_41622_(30, ...) called on
 * m_21211_(). Both kinds then get an effect, which lasts longer for the second kind.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class CyclopsPunchGoal extends BasicStaticAttackGoal {
	
	protected SkeletonCyclopsEntity entity;

	public CyclopsPunchGoal(SkeletonCyclopsEntity creature, int keyAttackTime, int endAttackTime, int maxAttacks) {
		super(creature, keyAttackTime, endAttackTime, maxAttacks);
		this.entity = creature;
		// Replaces the parent's dist with 4.5.
		this.dist = 4.5f;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		// Refuses to start while isAttacking() is true, before any of the parent's checks run.
		if(entity.isAttacking()) {
			return false;
		}
		return super.m_8036_();
	}

	@Override
	public void setAttack(boolean attack) {
		entity.setPunching(attack);
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		entity.m_5496_(SoundInit.soundMap.get("cyclops_punch"), 1.5f, NMCUtility.getRandomPitch());
	}
	
	@Override
	public void onAttack() {
		// The box runs from targetPos-1 to targetPos+2 on each axis; for example, targetPos (10,
		// 64, 10) covers (9, 63, 9) to (12, 66, 12).
		AABB box = new AABB(targetPos.m_82520_(-1, -1, -1), targetPos.m_82520_(2, 2, 2));
		List<LivingEntity> ents = world.m_45976_(LivingEntity.class, box);
		for (LivingEntity e : ents) {
			if (!e.equals(entity)) {
				// Effect length in ticks: 200 by default, raised to 300 in the m_21254_() branch.
				int weaknessTime = 200;
				if (!e.m_21254_()) {
					e.m_6469_(DamageSource.m_19370_(entity), 13);
				}
				else {
					e.m_21211_().m_41622_(30, e, (playerIn) -> {
						playerIn.m_21190_(e.m_7655_());
					});
					weaknessTime = 300;
				}
				// Every entity hit gets f_19597_ at amplifier 0, whichever branch ran.
				e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, weaknessTime, 0));
			}
		}
	}
	
	/**
	 * Left empty; the punch sound is already played in m_8056_.
	 */
	@Override
	public void playSound() {}
}
