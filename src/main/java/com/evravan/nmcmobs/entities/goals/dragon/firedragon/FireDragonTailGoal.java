/*
 * Ground tail swipe for a fire dragon against a close target. m_8036_ needs a grounded, idle
 * dragon with a target, no cake, and squared distance under the square of 1.2 times m_20205_, and
 * passes five times in six. m_8056_ picks a left or right swing, records the target's block and
 * plays the swipe sound. m_8037_ keeps the dragon still and facing the target and strikes once at
 * tick 10. m_8045_ ends the goal at tick 15, after which m_8041_ calls resetTails.
 */
package com.evravan.nmcmobs.entities.goals.dragon.firedragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class FireDragonTailGoal extends Goal
{
	private FireDragonEntity dragonEntity;
	private Level world;
	private Random rand;
	
	private static final int ATTACK_KEY = 10;
	private static final int STOP_KEY = 15;
	
	private int timer = 0;
	private BlockPos attackPos;
	
	public FireDragonTailGoal(FireDragonEntity dragon)
	{
		dragonEntity = dragon;
		world = dragon.f_19853_;
		rand = world.f_46441_;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}
	
	@Override
	public boolean m_8036_()
	{
		if(dragonEntity.cake != null)
			return false;
		
		if(!dragonEntity.isEntityFlying() && !dragonEntity.isDoingStuff() && dragonEntity.m_5448_() != null)
		{
			double dist = dragonEntity.m_20205_() * 1.2;
			LivingEntity attacked = dragonEntity.m_5448_();
			// This compares squared distances. With m_20205_ of 5 the limit is 6, so the squared
			// distance must be under 36.
			if(dragonEntity.m_20280_(attacked) < dist * dist && dragonEntity.f_19853_.f_46441_.nextInt(6) != 0)
				return true;
		}
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		if(rand.nextBoolean())
			dragonEntity.setTailRight(true);
		else
			dragonEntity.setTailLeft(true);
		
		timer = 0;
		attackPos = dragonEntity.m_5448_().m_142538_();
		dragonEntity.m_21573_().m_26573_();
		
		dragonEntity.m_5496_(SoundInit.soundMap.get("dragon_tail_swipe"), 1.0F, NMCUtility.getRandomPitch());
	}
	
	@Override
	public void m_8041_()
	{
		dragonEntity.resetTails();
	}
	
	@Override
	public void m_8037_()
	{
		dragonEntity.m_21573_().m_26573_();
		timer++;
		// Horizontal motion is zeroed every tick while the vertical part is kept, so the dragon
		// can still fall.
		EntityHelper.setEntityMotion(dragonEntity, 0, dragonEntity.m_20184_().f_82480_, 0);
		
		LivingEntity target = dragonEntity.m_5448_();
		if(target != null)
			EntityHelper.faceEntity(dragonEntity, target, 180, 180);
		
		// The hit lands once, since timer passes 10 only once before m_8045_ stops the goal at 15.
		if(timer == ATTACK_KEY)
		{
			double px = attackPos.m_123341_();
			double py = attackPos.m_123342_();
			double pz = attackPos.m_123343_();
			
			// The box is built around the block recorded at start, not the target's current
			// position. It is uneven: -3 to +4 on x and z and -2 to +4 on y, a 7 by 6 by 7 region.
			AABB box = new AABB(
					px - 3, py - 2, pz - 3,
					px + 4, py + 4, pz + 4);
			
			for(LivingEntity entity : world.m_45976_(LivingEntity.class, box))
			{
				// The dragon skips itself. Every other living entity in the box gets effect
				// f_19597_ for 1200 ticks, 4 damage and knockback of 2, 2.
				if(entity == dragonEntity)
					continue;
				
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 0));
				entity.m_6469_(DamageSource.m_19370_(dragonEntity), 4);
				
				EntityHelper.knockBackEntityFromOtherEntity(dragonEntity, entity, 2, 2);
			}
		}
	}
	
	@Override
	public boolean m_8045_()
	{
		return timer < STOP_KEY;
	}
}
