/*
 * Steers an EnderManT2Entity's free flight. On each update, unless isDoingStuff is true, it keeps
 * or replaces currentFlightTarget on the entity. It then eases the entity's velocity and yaw
 * toward that target. Whenever m_20069_ is true it also calls teleportRandomly.
 */
package com.evravan.nmcmobs.entities.hostile.enderman;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class EnderManFlyManager
{
	protected EnderManT2Entity enderman;
	private Level world;
	private Random random;
	
	public EnderManFlyManager(EnderManT2Entity enderman)
	{
		this.enderman = enderman;
		world = enderman.f_19853_;
		random = world.f_46441_;
	}
	
	public void update()
	{
		if(!enderman.isDoingStuff())
			goFlyEnderman();
		
		if (enderman.m_20069_())
			enderman.teleportRandomly();
	}
	
	private void flyToTarget()
	{
		if (enderman.currentFlightTarget != null)
		{
			// Aims at the target block's horizontal centre, one block above its base.
			double targetX = (enderman.currentFlightTarget.m_123341_() + 0.5D) - enderman.m_20185_();
			double targetY = (enderman.currentFlightTarget.m_123342_() + 1.0D) - enderman.m_20186_();
			double targetZ = (enderman.currentFlightTarget.m_123343_() + 0.5D) - enderman.m_20189_();
			// Each update moves the velocity 8% (5% on Y) of the way toward 0.6 (0.7 on Y) in the
			// target's direction. For example, starting from 0 toward +X gives 0.048.
			double motionX = enderman.m_20184_().f_82479_ + (0.6D * Math.signum(targetX) - enderman.m_20184_().f_82479_) * 0.08D;
			double motionY = enderman.m_20184_().f_82480_ + (0.7D * Math.signum(targetY) - enderman.m_20184_().f_82480_) * 0.05D;
			double motionZ = enderman.m_20184_().f_82481_ + (0.6D * Math.signum(targetZ) - enderman.m_20184_().f_82481_) * 0.08D;
			
			enderman.m_20334_(motionX, motionY, motionZ);

			// Yaw turns a tenth of the wrapped gap between the current heading and the travel
			// direction on each update.
			float angle = (float)(Math.atan2(motionZ, motionX) * 180D / Math.PI) - 90.0F;
			float rotation = Mth.m_14177_(angle - enderman.m_146908_());
			
			enderman.f_20902_ = 0.5F;
	        enderman.m_146922_(enderman.m_146908_() + rotation / 10F);
		}
	}
	
	private void goFlyEnderman()
	{
		// A target is dropped if m_46859_ is false for it, if it lies below y 1, or if the block
		// above it is Blocks.f_49990_.
		if(enderman.currentFlightTarget != null && (!world.m_46859_(enderman.currentFlightTarget) || enderman.currentFlightTarget.m_123342_() < 1 || world.m_8055_(enderman.currentFlightTarget.m_7494_()).m_60734_() == Blocks.f_49990_))
			enderman.currentFlightTarget = null;
		
		// A new target is picked when there is none, on a 1 in 30 roll, when m_20275_ to it is
		// under 4, or when f_19862_ is set.
		if (enderman.currentFlightTarget == null || random.nextInt(30) == 0 || enderman.m_20275_(enderman.currentFlightTarget.m_123341_(), enderman.currentFlightTarget.m_123342_(), enderman.currentFlightTarget.m_123343_()) < 4D || enderman.f_19862_)
		{	
			// nextInt(7) - nextInt(7) gives offsets from -6 to 6 on X and Z, and -2 to 2 on Y.
			BlockPos newTarget = new BlockPos((int) enderman.m_20185_() + random.nextInt(7) - random.nextInt(7), (int) enderman.m_20186_() + random.nextInt(3) - random.nextInt(3), (int) enderman.m_20189_() + random.nextInt(7) - random.nextInt(7));
			
			// 2304 is 48 squared. Targets past that from spawnPos are replaced by a point near
			// spawnPos, within ±31 across and ±5 vertically.
			if(enderman.spawnPos != null && enderman.spawnPos.m_123331_(newTarget) > 2304D)
				newTarget = enderman.spawnPos.m_142082_(random.nextInt(32) - random.nextInt(32), random.nextInt(6) - random.nextInt(6), random.nextInt(32) - random.nextInt(32));
			
			enderman.currentFlightTarget = newTarget;
		}
		
		// Steering runs on every update, whether the target was kept or just replaced.
		flyToTarget();
	}

}
