/*
 * Brings a gryphon down. m_8036_ picks a column 10 to 25 blocks away on each horizontal axis and
 * finds the first block below the mob's height there for which m_60815_ holds. If m_142592_ and
 * shouldLand both hold, it navigates to three blocks above that block. Once m_20275_ to that point
 * drops below 10.0, m_8037_ turns flying off and stops navigation.
 */
package com.evravan.nmcmobs.entities.goals.gryphon;

import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GryphonLandGoal extends Goal
{
	private GryphonEntity mob;
	private Level world;
	private Random random;
	
	private BlockPos toLand;
	
	public GryphonLandGoal(GryphonEntity entity)
	{
		this.mob = entity;
		this.world = this.mob.f_19853_;
		this.random = this.world.f_46441_;
	}
	
	@Override
	public boolean m_8036_()
	{
		toLand = null;
		
		toLand = getLandingSpot();
		
		if (this.mob.m_142592_() && this.mob.shouldLand() && this.mob.m_21573_().m_26519_(this.toLand.m_123341_(), this.toLand.m_123342_(), this.toLand.m_123343_(), 1.0))
			return true;
		
		return false;
	}
	
	@Override
	public void m_8037_()
	{
		if (this.mob.m_20275_(this.toLand.m_123341_(), this.toLand.m_123342_(), this.toLand.m_123343_()) < 10.0f)
		{
			this.mob.setFlying(false);
			
			this.mob.m_21573_().m_26573_();
		}
	}
	
	@Override
	public boolean m_8045_() 
	{
		return ! this.mob.m_21573_().m_26571_();
	}
	
	protected BlockPos getLandingSpot()
	{
		// Don't try to get a landing spot under the mob, only somewhere to try land towards.
		
		int x = (int) (this.mob.m_20185_() + landingOffset());
		int z = (int) (this.mob.m_20189_() + landingOffset());
		// Stays 0 if no qualifying block is found down to height 1, so the target then sits at
		// height 0.
		int y = 0;
		
		for (int i = (int) this.mob.m_20186_(); i > 0; i--) 
		{
			if (this.world.m_8055_(new BlockPos(x, i, z)).m_60815_())
			{
				// Within reasonable distance of solid ground, go for it.
				y = i + 3;
				break;
			}
		}
		
		return new BlockPos(x, y, z);
	}
	
	private int landingOffset()
	{
		// offset starts in -25..24; values from -9 to 9 are pushed out, so 3 becomes 10, -4
		// becomes -10, and 0 becomes 10.
		int offset = random.nextInt(50) - 25;
		return offset < 0 ? Math.min(offset, -10) : Math.max(offset, 10);
	}
}
