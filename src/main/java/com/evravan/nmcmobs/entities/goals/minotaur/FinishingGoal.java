/*
 * Runs an overhead strike at a target within 7.8. m_8036_ fixes toAIM six blocks from the minotaur
 * along the direction to the target, and m_8056_ starts the FINISHER animation and sound. m_8037_
 * keeps facing toAIM, and at timer 24 it spawns an ImpactBlockWave, damages living entities in a
 * box over the strike line and destroys the blocks in it. The goal lasts until isAnimationDone,
 * when the animation returns to IDLE.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.effects.ImpactBlockWave;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity.Animation;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FinishingGoal extends MinotaurBaseGoal {

	private boolean shouldContinue = false;
	private BlockPos toAIM;
	private ImpactBlockWave wave;
	/**
	 * Used both in the reach test (range + 1.8) and as the length of the offset to toAIM.
	 */
	private final int range = 6;
	
	public FinishingGoal(MinotaurEntity entity) {
		super(entity);
	}

	@Override
	public boolean m_8036_() {
		if (!minotaur.isAnimationDone() || minotaur.getAnimation() == Animation.CHARGE) return false;
		LivingEntity attack = this.minotaur.m_5448_();
		if (attack == null) return false;
		double dist = Math.sqrt(minotaur.m_20280_(attack));
		if (dist > range + 1.8F) return false; 
		//Handle BlockPos to AIM at
		double delX = (attack.m_20185_() - minotaur.m_20185_()) / dist; //Getting unit vector components towards target from minotaur
		double delZ = (attack.m_20189_() - minotaur.m_20189_()) / dist;
		// A target due east gives delX 1 and delZ 0, so toAIM is six blocks east of the minotaur's
		// block, whatever the target's actual distance.
		toAIM = minotaur.m_142538_().m_142022_(delX * range, 0, delZ * range);
		minotaur.m_21563_().m_24946_(toAIM.m_123341_() + 0.5F, toAIM.m_123342_(), toAIM.m_123343_() + 0.5F);
		return true;
	}

	@Override
	public void m_8056_() {
		// Cleared so that a wave from an earlier run is not updated before the new one exists.
		wave = null; //Reset wave
		shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(Animation.FINISHER);
		world.m_5594_(null, minotaur.m_142538_(), SoundInit.soundMap.get("minotaur_attack_overhead"), minotaur.m_5720_(), 1.0F, NMCUtility.getRandomPitch());
	}

	@Override
	public void m_8037_() {
		// Checked before the FINISHER branch, so on the closing update the animation is already
		// IDLE and neither the turn nor the wave update runs.
		if (minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			shouldContinue = false;
			minotaur.setAnimation(Animation.IDLE);
		}
		if (minotaur.getAnimation() == Animation.FINISHER) {
			minotaur.m_146922_(EntityHelper.rotateFromPos(minotaur, toAIM.m_123341_() + 0.5D, toAIM.m_123343_() + 0.5D));
			if (minotaur.getTimer() == 24) {
				this.wave = new ImpactBlockWave(world, toAIM.m_7495_(), 5, 1, 0.2); //Spawn impact effect
				//Damage
				BlockPos p1 = minotaur.m_142538_();
				BlockPos p2 = toAIM;
				double vecX = p2.m_123341_() - p1.m_123341_();
				double vecZ = p2.m_123343_() - p1.m_123343_();
				// vec is the p1-to-p2 direction passed through m_82541_ and m_82490_(2). The box
				// below extends past both ends by vec and rises 5 above toAIM.
				Vec3 vec = new Vec3(vecX, 0, vecZ).m_82541_().m_82490_(2);
				AABB box = new AABB(p1.m_123341_() - vec.f_82479_, p1.m_123342_(), p1.m_123343_() - vec.f_82481_, 
						p2.m_123341_() + vec.f_82479_, p2.m_123342_() + 5, p2.m_123343_() + vec.f_82481_);
				List<LivingEntity> entities = this.world.m_45976_(LivingEntity.class, box);
		    	for (LivingEntity entity : entities) {
		    		// Unlike the charge, other minotaurs are hit here and only this minotaur is
		    		// skipped; each entity takes the full attack attribute.
		    		if (entity.equals(minotaur)) continue;
		    		entity.m_6469_(DamageSource.m_19370_(minotaur), (float) minotaur.m_21051_(Attributes.f_22281_).m_22115_());
		    	}
				EntityHelper.destroyBlocksInAABB(world, box, false);
			}
			if (wave != null) wave.update();
		} 
	}

	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}

}
