/*
 * A cyclops slash built on BasicStaticAttackGoal with the same shape as the punch goal. setAttack
 * drives setSlashing, and m_8056_ adds the slash sound. onAttack strikes each LivingEntity other
 * than the cyclops in a box around targetPos. Entities where m_21254_() is false take 15 damage;
 * the others have m_41622_(30, ...) called on m_21211_() and still take 7, and no effect is
 * applied.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class CyclopsSlashGoal extends BasicStaticAttackGoal {
	
	protected SkeletonCyclopsEntity entity;

	public CyclopsSlashGoal(SkeletonCyclopsEntity creature, int keyAttackTime, int endAttackTime, int maxAttacks) {
		super(creature, keyAttackTime, endAttackTime, maxAttacks);
		this.entity = creature;
		this.dist = 4.5f;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}
	
	@Override
	public boolean m_8036_() {
		// Blocked while isAttacking() is true, checked before the parent's conditions.
		if(entity.isAttacking()) {
			return false;
		}
		return super.m_8036_();
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		entity.m_5496_(SoundInit.soundMap.get("cyclops_slash"), 1.5f, NMCUtility.getRandomPitch());
	}

	@Override
	public void setAttack(boolean attack) {
		entity.setSlashing(attack);
	}
	
	@Override
	public void onAttack() {
		// Same box as the punch, spanning targetPos offset by -1 to +2 on each axis.
		AABB box = new AABB(targetPos.m_82520_(-1, -1, -1), targetPos.m_82520_(2, 2, 2));
		List<LivingEntity> ents = world.m_45976_(LivingEntity.class, box);
		for (LivingEntity e : ents) {
			if (!e.equals(entity)) {
				if (!e.m_21254_()) {
					e.m_6469_(DamageSource.m_19370_(entity), 15);
				}
				else {
					e.m_21211_().m_41622_(30, e, (playerIn) -> {
						playerIn.m_21190_(e.m_7655_());
					});
					// Unlike the punch, this branch still deals 7 damage after the m_41622_ call.
					e.m_6469_(DamageSource.m_19370_(entity), 7);
				}
			}
		}
	}
	
	/**
	 * No sound here because m_8056_ already plays cyclops_slash.
	 */
	@Override
	public void playSound() {}
}
