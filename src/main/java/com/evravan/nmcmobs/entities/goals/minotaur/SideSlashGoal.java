/*
 * Performs an axe cleave on a target within 7.5. m_8036_ places toAIM about 3.3 blocks toward the
 * target, and m_8056_ starts the SIDE_SLASH animation and sound. m_8037_ turns toward toAIM on
 * each update, and at timer 21 it hits entities and destroys blocks in a small box at toAIM. The
 * goal ends on the update where isAnimationDone is true.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity.Animation;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class SideSlashGoal extends MinotaurBaseGoal {

	private boolean shouldContinue = false;
	private final int range = 5;
	private BlockPos toAIM;

	public SideSlashGoal(MinotaurEntity entity) {
		super(entity);
	}

	@Override
	public boolean m_8036_() {
		if (!minotaur.isAnimationDone() || minotaur.getAnimation() == Animation.CHARGE) return false;
		LivingEntity attack = this.minotaur.m_5448_();
		if (attack == null) return false;
		double dist = Math.sqrt(minotaur.m_20280_(attack));
		if (dist > range + 2.5) return false; 
		//Handle BlockPos to AIM at
		double delX = (attack.m_20185_() - minotaur.m_20185_()) / dist; //Getting unit vector components towards target from minotaur
		double delZ = (attack.m_20189_() - minotaur.m_20189_()) / dist;
		// range / 1.5 is about 3.33, so a target due south gives an offset of (0, 0, 3.33) from
		// the minotaur's block.
		toAIM = minotaur.m_142538_().m_142022_((delX * range) / 1.5, 0, (delZ * range) / 1.5);
		minotaur.m_21563_().m_24946_(toAIM.m_123341_() + 0.5F, toAIM.m_123342_(), toAIM.m_123343_() + 0.5F);
		return true;
	}

	@Override
	public void m_8056_() {
		shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(Animation.SIDE_SLASH);
		world.m_5594_(null, minotaur.m_142538_(), SoundInit.soundMap.get("minotaur_attack_slash"), minotaur.m_5720_(), 1.0F, NMCUtility.getRandomPitch());
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		if (minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			shouldContinue = false;
			minotaur.setAnimation(Animation.IDLE);
		}
		// This sits outside the SIDE_SLASH check, so the turn still happens on the update that
		// switches to IDLE.
		minotaur.m_146922_(EntityHelper.rotateFromPos(minotaur, toAIM.m_123341_() + 0.5D, toAIM.m_123343_() + 0.5D));
		if (minotaur.getAnimation() == Animation.SIDE_SLASH) {
			if (minotaur.getTimer() == 21) { //Cleave with axe
				// The box runs from one block before toAIM to two past it on x and z and three up,
				// a 3 by 3 by 3 region.
				AABB box = new AABB(toAIM.m_123341_() - 1.0F, toAIM.m_123342_(), toAIM.m_123343_() - 1.0F, 
						toAIM.m_123341_() + 2.0F, toAIM.m_123342_() + 3, toAIM.m_123343_() + 2.0F);
				List<LivingEntity> entities = this.world.m_45976_(LivingEntity.class, box);
		    	for (int i = 0; i < entities.size(); i++) {
		    		LivingEntity entity = entities.get(i);
		    		if (entity.equals(minotaur)) continue;
		    		setDamage(entity);
		    	}
		    	EntityHelper.destroyBlocksInAABB(world, box, false);
			}
		}  
	}
	
	private void setDamage(LivingEntity entity) {
		// Splits on the ratio of m_21223_ to m_21233_. A ratio of 8 to 20 is 0.4, below 0.5, and
		// takes 2000000. A ratio of 15 to 20 first has 1.0 passed to m_21153_ and then takes 10.
		if (entity.m_21223_() / entity.m_21233_() < 0.5F) { //If under half health, die
			entity.m_6469_(DamageSource.m_19370_(minotaur), 2000000);
		} else { //Set health to one and set damage to 10
			entity.m_21153_(1.0F);
			entity.m_6469_(DamageSource.m_19370_(minotaur), 10);
		}
	}
	
	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}
}
