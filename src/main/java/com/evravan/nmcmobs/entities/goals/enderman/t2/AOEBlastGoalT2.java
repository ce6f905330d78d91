package com.evravan.nmcmobs.entities.goals.enderman.t2;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManCore;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The AOEBlastGoalT2 class for the T2 Ender Hallow. Used to perform an AOE Blast.
 */
public class AOEBlastGoalT2 extends Goal {
	private EnderManT2Entity attacker;
	private Level world;
	private Random random;
	
	private int charging = 0;
	/**
	 * Example: particles start at charge tick 15, and the blast begins on tick 21.
	 */
	private int maxCharging = 20;
	
	private boolean shouldContinue = false;
	private boolean isCharging = false;
	
	/**
	 * Shared with other classes because it is public and static.
	 */
	public final static int radius = 10;
	
	private int aoeTimer = 0;
	private int maxAOE = 19;
	
	/**
	 * Constructs the AOEBlastGoalT2.
	 *
	 * @param attacker the Ender Hallow attacking
	 */
	public AOEBlastGoalT2(EnderManT2Entity attacker) {
		this.attacker = attacker;
		this.world = attacker.f_19853_;
		this.random = world.f_46441_;
	}
	
	/**
	 * Checks if the Ender Hallow can perform an AOE Blast.
	 */
	@Override
	public boolean m_8036_() {
		// Only a 1-in-20 roll passes.
		if(attacker.isDoingStuff() || random.nextInt(20) != 0) return false;
		
		LivingEntity attacked = attacker.m_5448_();
		
		if(attacked == null) return false;
		
		// Horizontal distance only, so a target far above or below can still qualify.
		double dist = Math.hypot(attacker.m_20185_() - attacked.m_20185_(), attacker.m_20189_() - attacked.m_20189_());
		
		if (dist > 6) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Mark the Ender Hallow as charging.
	 */
	@Override
	public void m_8056_() {
		// Every counter is reset here because updateCharging compares with ==, so stale values
		// would skip the particle and end triggers.
		shouldContinue = true;
		isCharging = true;
		charging = 0;
		aoeTimer = 0;
		
		attacker.setAOE(true);
	}
	
	/**
	 * Mark the Ender Hallow as done.
	 */
	@Override
	public void m_8041_() {
		// Also clears the particle flag that updateCharging may have set.
		attacker.setAOE(false);
		attacker.setAOEParticles(false);
	}
	
	/**
	 * Charges up and then releases the AOE blast.
	 */
	@Override
	public void m_8037_() {
		// No effects are applied while charging, including the 20th charging tick.
		if(!updateCharging()) {
			aoeTimer++;
			// Effects still apply on the tick that ends the blast, giving 19 blast ticks.
			if(aoeTimer >= maxAOE) {
				shouldContinue = false;
			}
			
			// Vertically the box runs from 10 below to 10 above the attacker. Example: an
			// attacker at y=64 gives 54..74.
			AABB box = new AABB(attacker.m_20185_() - radius, attacker.m_20186_() - radius, attacker.m_20189_() - radius, attacker.m_20185_() + radius, attacker.m_20186_() + radius, attacker.m_20189_() + radius);
			
			if(random.nextInt(3) == 0) {
				transformToBush(box);
			}
			
			List<LivingEntity> entities = world.m_45976_(LivingEntity.class, box);
			
			for(LivingEntity entity: entities) {
				// Other Ender Hallows are never affected.
				if(!(entity instanceof EnderManCore)) {
					// One-tick effect at amplifier 3, renewed each blast tick.
					entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 1, 3));
					entity.m_7292_(new MobEffectInstance(ModEffects.AOE_BLAST.get(), 600, 1, false, false));
					entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 3));
					entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 600, 0));
					entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1800, 0));
				}
			}
		}
	}
	
	/**
	 * Randomly replaces bush and grass blocks in the area.
	 *
	 * @param bb the bounding box which is the AOE area of effect
	 */
	private void transformToBush(AABB bb) {
		int minX = Mth.m_14107_(bb.f_82288_), maxX = Mth.m_14165_(bb.f_82291_);
		// Columns run from the box bottom up to just below the box top.
		int minY = Mth.m_14107_(bb.f_82289_), maxY = Mth.m_14165_(bb.f_82292_);
		int minZ = Mth.m_14107_(bb.f_82290_), maxZ = Mth.m_14165_(bb.f_82293_);
		
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		
		for (int x = minX; x < maxX; x++) {
			for (int y = minY; y < maxY; y++) {
				for (int z = minZ; z < maxZ; z++) {
					
					BlockState state = world.m_8055_(pos.m_122178_(x, y, z));
					if(random.nextInt(25) == 1) {
						if (state.m_60734_() instanceof BushBlock) {
							world.m_46597_(pos.m_122178_(x, y, z), Blocks.f_50036_.m_49966_());
						}
						
						if (state.m_60734_() instanceof GrassBlock) {
							world.m_46597_(pos.m_122178_(x, y, z), Blocks.f_50493_.m_49966_());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Used to check if we should continue the AOE Blast
	 */
	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}
	
	/**
	 * Updates charging. Indicates when to spawn particles.
	 */
	private boolean updateCharging() {
		if(isCharging) {
			charging++;
			
			// Returns true on this tick too, so the blast starts on the following tick.
			if(charging == maxCharging) {
				isCharging = false;
			}
			
			// Fires once, 5 ticks before charging ends, when charging reaches 15.
			if(charging == maxCharging - 5) {
				attacker.setAOEParticles(true);
			}
			
			return true;
		}
		
		return false;
	}
}
