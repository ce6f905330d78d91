/*
 * Runs a dog skeleton's sweeping attack that can strike every living entity near it, not just
 * m_5448_. m_8036_ admits a run on about half its calls, chosen by nextBoolean, when m_5448_ is
 * non-null, isAttacking is false and m_20270_ to it is under 2.1. m_8056_ resets timer and
 * alreadyHit and sets the swing flag. m_8037_ scans a box on calls 9 to 13, and m_8045_ ends the
 * run after 20 calls, when m_8041_ clears the flag.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.dog;

import com.evravan.nmcmobs.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DSAttackTargetGoal extends Goal {

	private BaseDogSkeletonEntity skeleton;
	private Level world;
	private int timer;
	private int maxTimer;	
	private Boolean wither;
	/**
	 * Entities struck in the current run; cleared in m_8056_ so each entity takes at most one hit
	 * per run across the five scanning calls.
	 */
	private List<LivingEntity> alreadyHit;
    private static final int ATTACK_KEY_START = 8;
    private static final int ATTACK_KEY_END = 14;	

	public DSAttackTargetGoal(BaseDogSkeletonEntity skeleton, boolean w) {
		timer = 0;
		maxTimer = 20;
		alreadyHit = new ArrayList<LivingEntity>();
		this.skeleton = skeleton;	
		this.world = skeleton.f_19853_;
		this.wither = w;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if(skeleton.m_5448_() != null && !skeleton.isAttacking()) {
			if(!skeleton.f_19853_.f_46441_.nextBoolean()) {
				LivingEntity target = skeleton.m_5448_();
				
				return (skeleton.m_20270_(target) < 2.1f);
			}
		}
		
		return false;
	}
	
	@Override
	public void m_8056_() {
		timer = 0;
		skeleton.setSwing(true);
		skeleton.m_21573_().m_26573_();
		alreadyHit.clear();
		// The box query also returns the skeleton itself, so seeding the list with it keeps the
		// sweep from damaging its own user.
		alreadyHit.add(skeleton);
		skeleton.f_19853_.m_5594_(null, skeleton.m_142538_(), SoundInit.soundMap.get("dog_skeleton_swing"), skeleton.m_5720_(), 1f, NMCUtility.getRandomPitch());
	}
	
	@Override
	public void m_8041_() {
		skeleton.setSwing(false);
	}
	
	@Override
	public void m_8037_() {
		timer++;
		
		// Strict bounds: with 8 and 14 the scan runs only while timer is 9, 10, 11, 12 or 13.
		if(timer > ATTACK_KEY_START && timer < ATTACK_KEY_END) {
			float radius = 2.1f;
		    // AABB takes the low corner and then the high corner, so this is a cube of side 4.2
		    // centred on m_20185_, m_20186_ and m_20189_ of the skeleton.
		    AABB aabb = new AABB((double)skeleton.m_20185_() - radius, (double)skeleton.m_20186_() - radius, (double)skeleton.m_20189_() - radius, (double)skeleton.m_20185_() + radius, (double)skeleton.m_20186_() + radius, (double)skeleton.m_20189_() + radius);
		    
			List<LivingEntity> entities = this.world.m_45976_(LivingEntity.class, aabb);
			
			for (LivingEntity entity : entities) {
				if(!hasTouched(entity)) {
					// Added before the m_21254_ check, so an entity for which m_21254_ is true
					// stays skipped for the rest of the run even if that value later turns false.
					alreadyHit.add(entity);
					
					if(!entity.m_21254_()) {
						entity.m_6469_(DamageSource.m_19370_(skeleton), 20f);
						if(wither)
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
					}
				}
			}			
		}
	}	
	
	/**
	 * Linear scan using equals; returns true for the skeleton from the first call on, since
	 * m_8056_ puts it in the list.
	 */
	private boolean hasTouched(LivingEntity entity) {
		for(LivingEntity e : alreadyHit) {
			if(entity.equals(e))
				return true;
		}
		return false;
	}
	
	@Override
    public boolean m_8045_() {
        return timer < maxTimer;
    }
}
