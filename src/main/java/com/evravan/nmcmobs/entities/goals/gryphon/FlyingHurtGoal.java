/*
 * Flee goal for an untamed gryphon. When m_142581_ yields an attacker, getPath looks for a
 * reachable point on the far side of the gryphon from it, and starting the goal switches the
 * gryphon to flying. The goal continues while the navigator's m_26572_ holds, and on stop it
 * passes null to m_6703_.
 */
package com.evravan.nmcmobs.entities.goals.gryphon;

import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FlyingHurtGoal extends Goal
{
	private GryphonEntity gryphonEntity;
	private LivingEntity attacker;
	private Random random;
	
	public FlyingHurtGoal(final GryphonEntity e)
	{
		gryphonEntity = e;
		random = e.f_19853_.f_46441_;
	}
	
	@Override	
	public boolean m_8036_()
	{
		attacker = gryphonEntity.m_142581_();
		
		if (attacker == null) return false;
		if (gryphonEntity.isTamed()) return false;
		
		return getPath(1.2);
	}
	
	@Override
	public void m_8056_()
	{
		// Fly away
		gryphonEntity.setFlying(true);
	}
	
	@Override
	public boolean m_8045_()
	{
		return gryphonEntity.m_21573_().m_26572_();
	}
	
	@Override 
	public void m_8041_()
	{
		gryphonEntity.m_6703_(null);
	}
	
	private boolean getPath(double s)
	{
		// A tenth of the attacker-to-gryphon offset. Scaled by 35 to 44, an attacker 4 blocks east
		// puts the point 14 to 17.6 blocks west.
		double delX = (gryphonEntity.m_20185_() - attacker.m_20185_()) / 10;
		double delZ = (gryphonEntity.m_20189_() - attacker.m_20189_()) / 10;
		
		double x = 0, z = 0;
		
		int iteration = 0;
		
		// The zero-offset test forces at least one random pick, because the first pass uses x = z
		// = 0; the search gives up after 25 picks.
		while (! gryphonEntity.m_21573_().m_26519_(gryphonEntity.m_20185_() + x, gryphonEntity.m_20186_() + (random.nextFloat() * 2), gryphonEntity.m_20189_() + z, s) || (x == 0 && z == 0))
		{	
			x = (random.nextInt(10) + 35) * delX;
			z = (random.nextInt(10) + 35) * delZ;
			
			iteration++;
			
			if (iteration == 25) return false;
		}
		
		return true;
	}
}
