/*
 * Fires a volley of three fireballs from a flying fire dragon at the block where its target stood
 * when the volley began. m_8036_ needs a target under 20 blocks away (squared distance under 400),
 * no cake, a flying idle dragon, a 1-in-luck roll and EntityHelper.isFacingEntity with 100.
 * m_8056_ records that block and turns shooting on. m_8037_ fires on every fifth tick until amount
 * reaches 0, then m_8041_ turns shooting off.
 */
package com.evravan.nmcmobs.entities.goals.dragon.firedragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nmcmobs.entities.projectile.FireballEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireDragonFireballGoal extends Goal
{
	private FireDragonEntity dragonEntity;
	private Level world;
	private Random rand;
	
	/**
	 * Used as the bound of rand.nextInt, so it must be at least 1. A luck of 5 gives a 1-in-5
	 * chance on each check.
	 */
	private int luck;
	private int timer;
	private int delay = 4;
	private int amount = 3;
	/**
	 * Captured once in m_8056_, so the volley does not follow a target that moves.
	 */
	private BlockPos pos;
	
	public FireDragonFireballGoal(FireDragonEntity dragon, int luck)
	{
		dragonEntity = dragon;
		world = dragon.f_19853_;
		rand = world.f_46441_;
		this.luck = luck;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}
	
	@Override
	public boolean m_8036_()
	{
		LivingEntity target = dragonEntity.m_5448_();
		if(dragonEntity.cake != null || target == null)
			return false;
		
		if(dragonEntity.m_20280_(target) < 400
				&& rand.nextInt(luck) == 0 && !dragonEntity.isDoingStuff()
				&& dragonEntity.isEntityFlying())
			return EntityHelper.isFacingEntity(dragonEntity, dragonEntity.m_5448_(), 100);
		
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		amount = 3;
		timer = 0;
		pos = dragonEntity.m_5448_().m_142538_();
		dragonEntity.setShooting(true);
	}
	
	@Override
	public void m_8041_()
	{
		dragonEntity.setShooting(false);
	}
	
	@Override
	public void m_8037_()
	{
		// timer counts 0, 1, 2, 3, 4 and fires when it equals delay, so shots come on the fifth,
		// tenth and fifteenth ticks.
		if(timer == delay)
		{
			amount--;
			timer = 0;
			
			// Each axis gets jitter in [-2, 2) before normalising to length 4, which spreads the
			// three shots around the recorded block.
			double dx = (pos.m_123341_() - dragonEntity.m_20185_()) + rand.nextFloat() * 4 - 2;
			double dy = (pos.m_123342_() - dragonEntity.m_20186_()) + rand.nextFloat() * 4 - 2;
			double dz = (pos.m_123343_() - dragonEntity.m_20189_()) + rand.nextFloat() * 4 - 2;
			
			Vec3 motion = (new Vec3(dx, dy, dz)).m_82541_().m_82490_(4);
			
			FireballEntity fireballEntity = new FireballEntity(ModEntityTypes.FIRE_BALL.get(), world);
			fireballEntity.m_20256_(motion);
			fireballEntity.m_6021_(dragonEntity.m_20185_(), dragonEntity.m_20186_() + dragonEntity.m_20206_() / 2F, dragonEntity.m_20189_());
			fireballEntity.m_20331_(true);
			fireballEntity.setShooter(dragonEntity);
			fireballEntity.setDamage(5);
			
			world.m_7967_(fireballEntity);
			
			dragonEntity.m_5496_(SoundInit.soundMap.get("dragon_fireball_whoosh"), 1.0F, NMCUtility.getRandomPitch());
		}
		else
			timer++;
	}
	
	@Override
	public boolean m_8045_()
	{
		return amount > 0;
	}
}
