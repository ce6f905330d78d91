/*
 * Runs the fire dragon's long area attack once it has a target, is not busy, has no cake, need not
 * land and canCalamity() allows it. m_8056_ resets the dragon's calamity timer and puts it in
 * flight with the calamity flag on. It also fixes a box 64 blocks each way around the dragon's
 * position at that moment. m_8037_ spends 200 ticks charging, then counts attackTimer down,
 * dropping meteors, firing fireball rings and applying m_20254_(20) to players in the box. m_8041_
 * clears the flag and discards fireballs nearby.
 */
package com.evravan.nmcmobs.entities.goals.dragon.firedragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nmcmobs.entities.projectile.FireballEntity;
import com.evravan.nmcmobs.entities.projectile.MeteorEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FireDragonCalamityGoal extends Goal
{
	private FireDragonEntity dragonEntity;
	private Level world;
	private Random rand;
	
	private int chargingTimer = 0;
	private int attackTimer = 0;
	private final int ATTACK_RADIUS = 64;
	
	/**
	 * Built only in m_8056_, so players are searched around where the attack began, even if the
	 * dragon moves away.
	 */
	private AABB box;
	
	public FireDragonCalamityGoal(FireDragonEntity dragon)
	{
		dragonEntity = dragon;
		world = dragon.f_19853_;
		rand = world.f_46441_;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() 
	{
		if(dragonEntity.cake != null || dragonEntity.shouldLand())
			return false;
		
		if(dragonEntity.m_5448_() != null && !dragonEntity.isDoingStuff())
		{
			if(dragonEntity.canCalamity())
				return true;
		}
		
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		dragonEntity.resetCalamityTimer();;
		dragonEntity.setFlying(true);
		dragonEntity.setCalamity(true);
		
		chargingTimer = 200;
		// During charging attackTimer stays at 400, so m_8045_ holds for 200 charging ticks plus
		// 400 attack ticks, 600 in all.
		attackTimer = 400;
		
		box = new AABB(
				dragonEntity.m_20185_() - ATTACK_RADIUS, dragonEntity.m_20186_() - ATTACK_RADIUS, dragonEntity.m_20189_() - ATTACK_RADIUS,
				dragonEntity.m_20185_() + ATTACK_RADIUS, dragonEntity.m_20186_() + ATTACK_RADIUS, dragonEntity.m_20189_() + ATTACK_RADIUS);
	}
	
	@Override
	public void m_8041_()
	{
		dragonEntity.setCalamity(false);
		
		// The cleanup box reaches 30 times the attack radius, 1920 blocks each way, and is centred
		// on the dragon's position when the goal stops.
		AABB b = new AABB(
				dragonEntity.m_20185_() - 30 * ATTACK_RADIUS, dragonEntity.m_20186_() - 30 * ATTACK_RADIUS, dragonEntity.m_20189_() - 30 * ATTACK_RADIUS,
				dragonEntity.m_20185_() + 30 * ATTACK_RADIUS, dragonEntity.m_20186_() + 30 * ATTACK_RADIUS, dragonEntity.m_20189_() + 30 * ATTACK_RADIUS);
		
		for(FireballEntity ball : world.m_45976_(FireballEntity.class, b))
			ball.m_142687_(Entity.RemovalReason.DISCARDED);
	}
	
	@Override
	public boolean m_8045_()
	{
		return attackTimer > 0;
	}
	
	@Override
	public void m_8037_()
	{
		if(chargingTimer > 0)
			chargingTimer--;
		else
		{
			attackTimer--;
			
			// attackTimer runs from 399 down to 0, and a meteor falls on every multiple of 15
			// (390, 375 … 0), giving 27 meteors.
			if(attackTimer % 15 == 0)
				summonMeteor();
			
			// There are 40 multiples of 10 between 390 and 0, and each needs a coin flip to fire a
			// ring, so about 20 rings on average.
			if(attackTimer % 10 == 0 && rand.nextBoolean())
				fireCircle();
			
			for(Player player : world.m_45976_(Player.class, box))
				player.m_20254_(20);
		}
	}
	
	private void summonMeteor()
	{
		// The meteor spawns at a random spot from EntityHelper.getRandomPos using radius 64 and
		// 255. Its only speed is downward, between 0 and 2.
		BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.m_142538_(), ATTACK_RADIUS, 255);
		MeteorEntity meteor = new MeteorEntity(ModEntityTypes.METEOR.get(), world);
		meteor.m_20334_(0, -2 * rand.nextFloat(), 0);
		meteor.m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		world.m_7967_(meteor);
	}
	
	private void fireCircle()
	{
		// Steps of 2 from -10 up to 10 leave twelve points that pass the test: (±10,0), (0,±10), and
		// the eight (±8,±6) and (±6,±8).
		for(int i = -10; i <= 10; i += 2)
		{
			for(int j = -10; j <= 10; j += 2)
			{
				// only spawn on the outer ring between radius 9 and 10
				if(i*i + j*j <= 100 && i*i + j*j > 81)
				{
					FireballEntity fireballEntity = new FireballEntity(ModEntityTypes.FIRE_BALL.get(), world);
					
					double x = dragonEntity.m_20185_();
					double y = dragonEntity.m_20186_();
					double z = dragonEntity.m_20189_();
					
					fireballEntity.m_6021_(x + i, y, z + j);
					
					// Each fireball heads outward along its (i, j) offset. Its downward part is
					// the product of random values, so it lies between 0 and 80. The vector is
					// then normalised and scaled to length 4.
					Vec3 vec = new Vec3(i, -rand.nextDouble() * (80 * rand.nextDouble()), j).m_82541_().m_82490_(4);
					fireballEntity.m_20256_(vec);
					fireballEntity.setShooter(dragonEntity);
					fireballEntity.setDamage(5);
					
					world.m_7967_(fireballEntity);
				}
			}
		}
	}
}
