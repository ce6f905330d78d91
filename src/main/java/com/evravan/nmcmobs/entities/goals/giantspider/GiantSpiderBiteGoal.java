/*
 * Runs the spider's bite on whatever target getGraped() returns. It starts only while such a
 * target is held, then holds the spider still and turned toward that target for a fixed count of
 * calls. When it ends, it releases and punishes the target. The timer is copied to the spider
 * through setBittingTimer on every step, and setBiting(true) and setBiting(false) bracket the run.
 * m_8041_ clears the held target with setGraped(null), so the bite cannot start again until the
 * grab goal stores a new one.
 */
package com.evravan.nmcmobs.entities.goals.giantspider;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GiantSpiderBiteGoal extends Goal {
	private GiantSpiderEntity spider;
	private Level world;
	private Random rand;
	private int timer = 0;
	/**
	 * timer starts at 0 in m_8056_ and rises by one per m_8037_ call, so m_8045_ stays true for 15
	 * calls.
	 */
	private int animDuration = 15;
	
	public GiantSpiderBiteGoal(GiantSpiderEntity spider)
	{
		this.spider = spider;
		this.world = spider.f_19853_;
		this.rand = world.f_46441_;
	}
	
	@Override
	public boolean m_8036_() {
		LivingEntity target = spider.getGraped();
		return target != null;
	}
	
	@Override
	public void m_8056_()
	{
		spider.m_21573_().m_26573_();
		spider.setBiting(true);
		timer = 0;
		spider.setBittingTimer(timer);
	}
	
	@Override
	public void m_8041_()
	{
		spider.setBiting(false);		
		
		LivingEntity target = spider.getGraped();
		
		if (target != null)
		{
			target.m_6038_();
			spider.setGraped(null);
			target.m_6469_(DamageSource.m_19370_(spider), 7);
			
			// nextBoolean gives a one-in-two chance of adding the effect, with 200 as its duration
			// and 2 as its amplifier.
			if (rand.nextBoolean())
			{
				target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 2));
			}
			
			EntityHelper.knockBackEntityFromOtherEntity(spider, target, 2D, 0.2F);		
			
			world.m_5594_(null, spider.m_142538_(), SoundInit.soundMap.get("giant_spider_bite"), spider.m_5720_(), spider.m_6121_(), NMCUtility.getRandomPitch());
		}
		
		
	}
	
	@Override
	public void m_8037_()
	{
		timer++;
		
		spider.setBittingTimer(timer);
		
		LivingEntity target = spider.getGraped();
		
		spider.m_21573_().m_26573_();
		
		if (target != null) 
		{
			// m_7998_ is called only while the spider's m_20197_() list is empty, so it is not
			// repeated on later steps.
			if (spider.m_20197_().isEmpty()) {
				target.m_7998_(spider, true);
			}
			
			spider.m_21391_(target, 900000F, 900000F);
		}
		
		// The first and third motion components are zeroed while the middle one of the current
		// m_20184_() is kept, so the spider cannot drift sideways during the bite.
		EntityHelper.setEntityMotion(spider, 0, spider.m_20184_().f_82480_, 0);
	}
	
	@Override
	public boolean m_8045_() {
		return timer < animDuration;
	}
}
