/*
 * Draws an untamed gryphon toward a GRYPHON_CAKE block. m_8036_ reuses the stored mob.cake
 * position or scans a cube around the mob for one, then asks the navigator to move to that block's
 * centre. While the goal runs, m_8037_ faces the cake and stops navigation once m_20275_ to the
 * cake corner drops below 5.0.
 */
package com.evravan.nmcmobs.entities.goals.gryphon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;
import com.evravan.nmcmobs.setup.init.ModBlocks;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GryphonCakeGoal extends Goal 
{
	private GryphonEntity mob;
	private Level world;
	private Random random;
	/**
	 * Half-width of the scan cube; 13 gives 27 positions per axis, so up to 19,683 block lookups.
	 */
	private static final int radius = 13;
	
	private boolean shouldContinue = false;
	
	public GryphonCakeGoal(GryphonEntity entity)
	{
		this.mob = entity;
		this.world = this.mob.f_19853_;
		this.random = this.world.f_46441_;
	}

	@Override
	public boolean m_8036_() 
	{
		if (this.mob.isTamed()) return false;		
		
		if (! this.mob.canCake()) return false;
		
		if (this.mob.cake != null)
		{
			// Already close to the stored cake, so there is nothing to walk to; mob.cake is kept,
			// not cleared.
			if (this.mob.m_20275_(this.mob.cake.m_123341_(), this.mob.cake.m_123342_(), this.mob.cake.m_123343_()) < 5.0f) return false;
		} else {
			this.mob.cake = getLandingSpot();

			if (this.mob.cake == null) return false;
		}
		
		// When m_142592_ holds, setLanding is called and this check declines, so the walk can only
		// start on a later check.
		if (this.mob.m_142592_())
		{
			this.mob.setLanding();
			
			return false;
		}
		
		return this.mob.m_21573_().m_26519_(this.mob.cake.m_123341_() + 0.5f, this.mob.cake.m_123342_() + 0.5f, this.mob.cake.m_123343_() + 0.5f, 1.0);
	}
	
	@Override
	public void m_8056_() 
	{
		this.shouldContinue = true;
	}
	
	@Override
	public void m_8037_() 
	{
		if (this.mob.cake == null)
		{
			this.shouldContinue = false;
		} else {
			// Move to the cake
			
			EntityHelper.faceBlock(this.mob, this.mob.cake, 30f, 30f);
			
			// Stop distance 5.0 to the block corner matches the start threshold, so it stops
			// exactly where it refuses to restart.
			if (this.mob.m_20275_(this.mob.cake.m_123341_(), this.mob.cake.m_123342_(), this.mob.cake.m_123343_()) < 5.0f)
			{
				this.mob.m_21573_().m_26573_();
				
				this.shouldContinue = false;
			}
		}
	}
	
	@Override
	public boolean m_8045_() 
	{
		return this.shouldContinue;
	}
	
	protected BlockPos getLandingSpot()
	{
		// The scan runs x outermost, then y, then z, each from the negative corner, and returns
		// the first match rather than the nearest.
		for (int i = -radius; i <= radius; i++)
		{
			for (int j = -radius; j <= radius; j++)
			{
				for (int k = -radius; k <= radius; k++)
				{	
					int x = (int)(i + this.mob.m_20185_());
					int y = (int)(j + this.mob.m_20186_());
					int z = (int)(k + this.mob.m_20189_());
	
					BlockPos pos = new BlockPos(x, y, z);
	
					// Scan every block in range for a gryphon cake
					if (this.world.m_8055_(pos).m_60734_() == ModBlocks.GRYPHON_CAKE.get())
					{
						return pos;
					}
				}
			}
		}
		
		return null;
	}

}
