/*
 * Lets a death knight in phase `NONE` drift to a random nearby spot through its fly manager at
 * speed 0.5, with about one chance in `luck` per `m_8036_` call. A leader takes any random offset,
 * while a follower keeps only spots near its leader and sets no path if none fits. `m_8045_`
 * always returns false.
 */
package com.evravan.nmcmobs.entities.goals.knights.deathknight;

import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class WanderGoal extends Goal
{	
	private DeathKnightsEntity knight;
	private Level world;
	
	private Random rand;
	private int luck;
	
	public WanderGoal(DeathKnightsEntity knight, int luck)
	{
		this.knight = knight;
		this.world = knight.f_19853_;
		this.rand = world.f_46441_;
		this.luck = luck;
	}
	
	@Override
	public boolean m_8036_() 
	{
		if(knight.getFormationPhase() == FormationPhase.NONE && rand.nextInt(luck) == 0)
			return true;
		
		return false;
	}
		
	@Override
	public void m_8056_() 
	{
		int iterration = 0;
				
		// A follower tries up to 25 offsets of -7..7 on `x` and `z` and -4..3 on `y`. It uses the
		// first spot whose `m_20275_` from the leader is under 225, which is 15 squared. With no
		// leader, or after 25 misses, no path is set.
		if(!knight.isLeader()) {
			KnightsEntityBase leader = knight.getLeader();
			if(leader != null) {
				// Try a few random spots that stay within range of the leader
				while(iterration < 25) {
					iterration++;
					BlockPos p = knight.m_142538_().m_142082_(rand.nextInt(15) - 7, rand.nextInt(8) - 4, rand.nextInt(15) - 7);
					if(leader.m_20275_(p.m_123341_() + 0.5f, p.m_123342_() + 0.5f, p.m_123343_() + 0.5f) < 225) {
						knight.getFlyManager().setPath(p, 0.5d);
						return;
					}
				}
			}
		} else {
			// A leader takes the first random offset from the same ranges, with no distance check.
			BlockPos p = knight.m_142538_().m_142082_(rand.nextInt(15) - 7, rand.nextInt(8) - 4, rand.nextInt(15) - 7);
			knight.getFlyManager().setPath(p, 0.5d);
		}
		
	}
	
	@Override
	public boolean m_8045_() 
	{
		return false;
	}
}
