/*
 * Makes a knight whose formation phase is `NONE` occasionally walk to a random surface spot that
 * `EntityHelper.getRandomPosSurface` picks with range 10 around its `m_142538_` position.
 * `m_8056_` issues that single move at speed 1.4, and `m_8045_` always returns false.
 */
package com.evravan.nmcmobs.entities.goals.knights.darkknight;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class WanderGoal extends Goal
{
	private KnightsEntityBase knight;
	private Level world;
	
	private Random rand;
	private int luck;
	
	public WanderGoal(KnightsEntityBase knight, int luck)
	{
		this.knight = knight;
		this.world = knight.f_19853_;
		this.rand = world.f_46441_;
		this.luck = luck;
	}
	
	@Override
	public boolean m_8036_() 
	{
		// `luck` sets the odds: with `luck` 100 the check passes about once in 100 calls. `luck`
		// must be positive, since `nextInt` throws for zero or negative bounds.
		if(knight.getFormationPhase() == FormationPhase.NONE && rand.nextInt(luck) == 0)
			return true;
		
		return false;
	}
	
	@Override
	public void m_8056_() 
	{
		BlockPos p = EntityHelper.getRandomPosSurface(world, rand, knight.m_142538_(), 10);
		knight.m_21573_().m_26519_(p.m_123341_() + 0.5f, p.m_123342_(), p.m_123343_() + 0.5d, 1.4f);
	}
	
	@Override
	public boolean m_8045_() 
	{
		return false;
	}
}
