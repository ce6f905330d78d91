package com.evravan.nmcmobs.entities.goals.enderman.t1;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The AOEBlastGoalT1 class for the T1 Ender Hallow. Used to perform an AOE Blast.
 */
public class AOEBlastGoalT1 extends Goal {
	private EnderManT1Entity attacker;
	private LivingEntity attacked;
	private Level world;
	private Random random;
	
	private int charging = 0; // ticks spent charging so far
	/**
	 * Example: 30 charging ticks pass, then the blast phase begins on the next tick.
	 */
	private int maxCharging = 30; // so that we run the charging logic for a set time
	
	private int aoeTimer = 0;
	/**
	 * Number of blast ticks before the blast ends.
	 */
	private int maxAOE = 36;
	
	private boolean shouldContinue = false;
	private final int radius = 10;
	
	/**
	 * Constructs the AOEBlastGoalT1.
	 *
	 * @param attacker the Ender Hallow attacking
	 */
	public AOEBlastGoalT1(EnderManT1Entity attacker) {
		this.attacker = attacker;
		this.world = attacker.f_19853_;
		this.random = world.f_46441_;
	}

	/**
	 * Checks if the Ender Hallow can perform an AOE Blast.
	 */
	@Override
	public boolean m_8036_() {
		// Half of all checks are rejected outright, even with a target in reach.
		if(attacker.isDoingStuff() || random.nextBoolean()) return false;
		
		LivingEntity attacked = attacker.m_5448_();
		
		if(attacked == null) return false;
		
		// Targets more than 8 blocks away are rejected. Exactly 8 still passes.
		if (attacker.m_20270_(attacked) > 8) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Mark the Ender Hallow as charging.
	 */
	@Override
	public void m_8056_() {
		// Counters are reset here because a second run would otherwise start with them already at
		// their limits.
		shouldContinue = true;
		
		charging = 0;
		aoeTimer = 0;
		
		attacker.setCharging(true);
		attacker.setAoe(false);
	}
	
	/**
	 * Charges up and then releases the AOE blast.
	 */
	@Override
	public void m_8037_() {
		if(attacker.getCharging()) {
			charging++;
			if(charging >= maxCharging) {
				attacker.setCharging(false);
				attacker.setAoe(true);
			}
		} else {
			aoeTimer++;
			// The rest of this branch still runs on the final tick, so effects are applied 36
			// times in total.
			if(aoeTimer >= maxAOE) {
				attacker.setAoe(false);
				shouldContinue = false;
			}
			
			// find entities in the radius
			AABB box = new AABB(attacker.m_20185_() - radius, attacker.m_20186_() - radius, attacker.m_20189_() - radius, attacker.m_20185_() + radius, attacker.m_20186_() + radius, attacker.m_20189_() + radius);
			
			// Roughly one blast tick in three also changes blocks.
			if(random.nextInt(3) == 0) {
				transformToBush(box);
			}
			
			// Only players are affected. Nearby mobs are left alone.
			List<Player> entities = world.m_45976_(Player.class, box);
			
			for(Player entity: entities) {
				// Re-applied every blast tick, so durations restart each tick rather than
				// stacking.
				entity.m_7292_(new MobEffectInstance(ModEffects.AOE_BLAST.get(), 60, 0, false, false));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 1));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600, 0));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1800, 0));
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
		// Columns run from the box bottom up to just
		// below the box top.
		int minY = Mth.m_14107_(bb.f_82289_), maxY = Mth.m_14165_(bb.f_82292_);
		int minZ = Mth.m_14107_(bb.f_82290_), maxZ = Mth.m_14165_(bb.f_82293_);
		
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		
		// Upper bounds are exclusive. Example: with the attacker at x=100.5 the box spans
		// 90.5..110.5, giving x 90..110, which is 21 columns.
		for (int x = minX; x < maxX; x++) {
			for (int y = minY; y < maxY; y++) {
				for (int z = minZ; z < maxZ; z++) {
					
					BlockState state = world.m_8055_(pos.m_122178_(x, y, z));
					// Each block has a 1-in-25 chance per pass.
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
	 * Makes sure the AOE Blast won't repeat.
	 */
	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}
}
