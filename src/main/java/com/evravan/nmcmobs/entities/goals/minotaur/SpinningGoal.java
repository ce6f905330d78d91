/*
 * Spins the minotaur against a nearby target. m_8036_ accepts a target whose m_20280_ value is at
 * most 50, and m_8056_ starts the SPINNING animation and sound. m_8037_ hits everything around the
 * minotaur on each update while the timer is between 19 and 41. The goal ends when isAnimationDone
 * is true.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity.Animation;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

public class SpinningGoal extends MinotaurBaseGoal {

	private boolean shouldContinue = false;
	/**
	 * Half-width of the hit box, which spans 14 blocks on x and z and 5 up from m_20186_.
	 */
	private final int radius = 7;
	
	public SpinningGoal(MinotaurEntity entity) {
		super(entity);
	}

	@Override
	public boolean m_8036_() {
		if (!minotaur.isAnimationDone() || minotaur.getAnimation() == Animation.CHARGE) return false;
		LivingEntity attack = minotaur.m_5448_();
		if (attack == null) return false;
		if (this.minotaur.m_20280_(attack) > 50) return false;
		return true;
	}

	@Override
	public void m_8056_() {
		shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(Animation.SPINNING);
		world.m_5594_(null, minotaur.m_142538_(), SoundInit.soundMap.get("minotaur_attack_spin"), minotaur.m_5720_(), 1.0F, NMCUtility.getRandomPitch());
	}

	@Override
	public void m_8037_() {
		if (minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			shouldContinue = false;
			minotaur.setAnimation(Animation.IDLE);
		}
		// Timer values 19 through 41 cover 23 updates, each one damaging, reapplying both effects,
		// knocking back and destroying blocks again.
		if (minotaur.getTimer() > 18 && minotaur.getTimer() < 42) {
			AABB attackRadius = new AABB(minotaur.m_20185_() - radius, minotaur.m_20186_(), minotaur.m_20189_() - radius, minotaur.m_20185_() + radius, minotaur.m_20186_() + 5, minotaur.m_20189_() + radius);
			List<LivingEntity> entities = this.world.m_45976_(LivingEntity.class, attackRadius);
			for (int i = 0; i < entities.size(); i++) {
				LivingEntity entity = entities.get(i);
				if (entity.equals(minotaur)) continue;
				double dx = entity.m_20185_() - this.minotaur.m_20185_();
				double dz = entity.m_20189_() - this.minotaur.m_20189_();
				entity.m_6469_(DamageSource.m_19370_(this.minotaur), (float)this.minotaur.m_21051_(Attributes.f_22281_).m_22115_());
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 0)); // 20 ticks, amplifier 0
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 4)); // 20 ticks, amplifier 4
				// Knockback grows with distance: an entity 6 blocks east gets horizontal motion 3
				// and one 2 blocks east gets 1, both with 0.6 upward.
				EntityHelper.setEntityMotion(entity, dx / 2, 0.6F, dz / 2);
		    }
			EntityHelper.destroyBlocksInAABB(world, attackRadius, false);
		}
	}
	
	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}
}
