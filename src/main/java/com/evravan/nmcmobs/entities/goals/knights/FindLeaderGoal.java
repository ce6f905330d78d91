/*
 * Lets a knight search the entities of `leaderClass` inside a box around it and attach itself to
 * the first one that reports `isLeader`, passes the `m_7306_` check and shares its `GROUP_ID`.
 * `m_8036_` returns true only while `hasLeader` is false. `m_8056_` runs the single search and
 * calls `setHasLeader` when nothing qualifies. `m_8045_` always returns false.
 */
package com.evravan.nmcmobs.entities.goals.knights;

import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;

import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class FindLeaderGoal<T extends KnightsEntityBase> extends Goal
{
	private KnightsEntityBase knight;
	private Level world;
	private Class<T> leaderClass;
	
	private static final int radius = 50;
	
	public FindLeaderGoal(KnightsEntityBase knight, Class<T> leaderClass)
	{
		this.knight = knight;
		this.world = knight.f_19853_;
		this.leaderClass = leaderClass;
	}
	
	@Override
	public boolean m_8036_() 
	{			
		if(!knight.hasLeader()) return true; else return false;
	}
	
	@Override
	public void m_8056_()
	{
		AABB box = new AABB(knight.m_142538_().m_142082_(-radius, -radius, -radius), knight.m_142538_().m_142082_(radius, radius, radius));
		List<T> knights = world.m_45976_(leaderClass, box);
		for(KnightsEntityBase entity : knights) 
		{
			// When several entities qualify, the list order alone decides which one becomes the
			// leader, because the loop stops at the first match.
			if(entity.isLeader() && !entity.m_7306_(knight) && entity.getGROUP_ID() == knight.getGROUP_ID()) {
				knight.setLeader(entity);
				return;
			}
		}
		// Reached only when no entity in the box passed all three checks.
		knight.setHasLeader();
	}
	
	
	@Override
	public boolean m_8045_() 
	{
		return false;
	}
}
