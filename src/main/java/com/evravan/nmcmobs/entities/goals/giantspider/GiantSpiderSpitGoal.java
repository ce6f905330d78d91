/*
 * Fires a projectile at the spider's m_5448_() target from range. m_8036_ requires a one-in-5
 * roll, no held grab, a clear traced line and an m_20280_ of 100 or more. That distance test is
 * the reverse of the grab goal's under-100 test, so the two never qualify together. setSpit
 * brackets the run, m_8056_ resets timer to 0, and m_8045_ continues while timer is below 10. On
 * the seventh m_8037_ call a GiantSpiderSpitEntity is spawned, given a velocity and a shooter,
 * added to the world, and a sound is played.
 */
package com.evravan.nmcmobs.entities.goals.giantspider;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;
import com.evravan.nmcmobs.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GiantSpiderSpitGoal extends Goal {
	private GiantSpiderEntity spider;
	private Level world;
	private Random rand;
	private int timer = 0;
	private int animDuration = 10;
	
	public GiantSpiderSpitGoal(GiantSpiderEntity spider)
	{
		this.spider = spider;
		this.world = spider.f_19853_;
		this.rand = world.f_46441_;
	}
	
	@Override
	public boolean m_8036_() {
		LivingEntity target = spider.m_5448_();
		
		if (target != null && rand.nextInt(5) == 0)
		{
			if (spider.getGraped() != null)
			{
				return false;
			}
			
			List<Vec3> ray0 = RayTraceHelper.getRayTracePoints(world, spider.m_20182_().m_82520_(0, spider.m_20192_(), 0), target.m_20182_().m_82520_(0, target.m_20192_(), 0), 15, false);
			
			if (RayTraceHelper.isBlockBlocking(world, ray0))
			{
				return false;
			}
			
			return spider.m_20280_(target) >= 100 && !spider.isDoingThing();
		}
		
		return false;
	}
	
	@Override
	public void m_8037_()
	{
		LivingEntity target = spider.m_5448_();
		
		timer++;
		
		if (target != null) 
		{		
			// The spit fires only if a target exists on that exact call; if m_5448_() is null when
			// timer is 7, the run finishes with no projectile.
			if (timer == 7)
			{
				// vec1 becomes the velocity, taken from EntityHelper.normalizeDist between the two
				// positions and scaled by 3. vec2 is built from the spider's two rotation values,
				// scaled by 4, and used only to offset the spawn point horizontally, while the
				// spawn height is fixed at 1.75 above the spider.
				Vec3 vec1 = EntityHelper.normalizeDist(spider.m_20182_(), target.m_20182_()).m_82490_(3D);
				Vec3 vec2 = Vec3.m_82498_(spider.m_146909_(), spider.m_146908_()).m_82490_(4D);
				
				GiantSpiderSpitEntity spit = new GiantSpiderSpitEntity(ModEntityTypes.GIANT_SPIDER_SPIT.get(), world);
				spit.m_6034_(spider.m_20185_() + vec2.f_82479_, spider.m_20186_() + 1.75D, spider.m_20189_() + vec2.f_82481_);
				spit.m_20256_(vec1);
				spit.setShooter(spider);
				world.m_7967_(spit);
				
				world.m_5594_(null, spider.m_142538_(), SoundInit.soundMap.get("giant_spider_spit"), spider.m_5720_(), spider.m_6121_(), NMCUtility.getRandomPitch());
			}
			
			// Turning toward the target is skipped while m_21573_().m_26572_() is true.
			if (!spider.m_21573_().m_26572_()) {
				EntityHelper.faceEntity(spider, target, 180f, 180f);
			}
		}
	}
	
	@Override
	public void m_8041_()
	{		
		spider.setSpit(false);
	}
	
	@Override
	public void m_8056_()
	{		
		spider.setSpit(true);
		timer = 0;
	}
	
	@Override
	public boolean m_8045_() {
		return timer < animDuration;
	}
}
