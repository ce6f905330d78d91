/*
 * Runs the spider's grab against its m_5448_() target. A rare, gated start is followed by a
 * 10-call wind-up in which the spider is held still and turned toward the target, and the grab
 * itself happens in m_8041_. The grabbed target is stored with setGraped, which is what lets the
 * bite goal start. This goal and the spit goal both refuse while a target is held. m_8056_ sets
 * biteCD to 1200, and m_8036_ rejects any attempt while biteCD is above 0.
 */
package com.evravan.nmcmobs.entities.goals.giantspider;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GiantSpiderGrapGoal extends Goal {
	private GiantSpiderEntity spider;
	private Level world;
	private Random rand;
	private int timer = 0;
	private int animDuration = 10;
	
	public GiantSpiderGrapGoal(GiantSpiderEntity spider)
	{
		this.spider = spider;
		this.world = spider.f_19853_;
		this.rand = world.f_46441_;
	}
	
	@Override
	public boolean m_8036_() {
		LivingEntity target = spider.m_5448_();
		
		// nextInt(100) == 0 passes one check in 100, so the sight and cooldown tests run only
		// rarely.
		if (target != null && rand.nextInt(100) == 0)
		{
			if (spider.getGraped() != null)
			{
				return false;
			}
			
			if (!RayTraceHelper.canSee(spider, target))
			{
				return false;
			}
			
			if (spider.biteCD > 0)
			{
				return false;
			}
			
			return spider.m_20280_(target) < 100 && !spider.isDoingThing();
		}
		
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		spider.m_21573_().m_26573_();
		spider.setGrap(true);
		timer = 0;
		spider.biteCD = 1200;
	}
	
	@Override
	public void m_8041_()
	{		
		LivingEntity target = spider.m_5448_();
		
		// The m_20280_ test is repeated at the end, so a target that has reached 100 or more by
		// then escapes the grab and takes no damage.
		if (target != null && spider.m_20280_(target) < 100)
		{
			spider.setGraped(target);
			target.m_6469_(DamageSource.m_19370_(spider), 2);
		} 
		
		spider.setGrap(false);
	}
	
	@Override
	public void m_8037_()
	{
		LivingEntity target = spider.m_5448_();
		
		timer++;
		
		spider.m_21573_().m_26573_();
		
		if (target != null) 
		{			
			spider.m_21391_(target, 900000F, 900000F);
		}
		
		EntityHelper.setEntityMotion(spider, 0, spider.m_20184_().f_82480_, 0);
	}
	
	@Override
	public boolean m_8045_() {
		return timer < animDuration;
	}
}
