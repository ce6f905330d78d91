/*
 * Abstract two-phase pistol attack for a ShootingEntity. In the aim phase the entity turns toward
 * its target until it faces it within the 10f tolerance and has a clear eye-to-eye line. In the
 * shoot phase it plays a timed animation and fires once at a key tick. Subclasses supply
 * setShooting, which is called with true on start and on lock-on, and with false on stop. The
 * shouldContinue flag, reported by m_8045_, ends the goal on aim timeout, blocked sight or
 * animation end.
 */
package com.evravan.nmcmobs.entities.goals.global.shooting;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.ShootingEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ShootingPistolGoal extends Goal 
{
	protected ShootingEntity entity;
	protected Level world;
	protected Random rand;
	
	/**
	 * shoot switches m_8037_ from the aim branch to the shooting branch; shouldContinue is the
	 * value m_8045_ reports.
	 */
	protected boolean shouldContinue, shoot;
	
	protected int aimTimer = 0;
	protected int maxAimTimer;
	protected int animationTimer = 0;
	protected int animationTime;
	protected int animationKeyShoot;
	
	/**
	 * Block two below the target's eye position, fixed at lock-on; the shoot phase keeps facing
	 * this spot even if the target moves.
	 */
	protected BlockPos toAim;
	
	public ShootingPistolGoal(ShootingEntity entity, int animationTime, int keyShoot, int aimTime)
	{
		this.entity = entity;
		this.world = this.entity.f_19853_;
		this.rand = this.world.f_46441_;
		
		this.animationTime = animationTime;
		this.animationKeyShoot = keyShoot;
		this.maxAimTimer = aimTime;
		
		m_7021_(EnumSet.of(Flag.TARGET, Flag.MOVE));
	}
	
	@Override
	public boolean m_8036_() 
	{		
		return false;
	}
	
	@Override
	public void m_8056_() 
	{
		this.shouldContinue = true;
		this.shoot = false;
		this.aimTimer = 0;
		this.animationTimer = 0;
		this.toAim = null;
		
		this.entity.m_21573_().m_26573_();
		
		setShooting(true);
	}
	
	@Override
	public void m_8037_() 
	{
		this.aimTimer++;
		
		// The timeout is only checked before lock-on and uses ==, so it triggers on exactly tick
		// maxAimTimer; with aimTime 40 the goal ends on the 40th aim tick.
		if (!this.shoot && this.aimTimer == this.maxAimTimer)
		{
			this.shouldContinue = false;
		}
		
		if (this.shoot)
		{
			updateShooting();
		} else
		{
			updateAim();
		}
	}
	
	private void updateShooting()
	{
		this.entity.m_21573_().m_26573_();
		
		EntityHelper.faceBlock(this.entity, this.toAim, 120f, 120f);
		
		this.animationTimer++;
		
		// With keyShoot 10 and animationTime 20, the shot fires on the tenth shooting tick and
		// shouldContinue turns false on the twentieth.
		if (this.animationTimer == this.animationKeyShoot)
		{
			this.entity.shoot(false);
		}
		
		if (this.animationTimer == this.animationTime)
		{
			this.shouldContinue = false;
		}
	}
	
	@Override
	public void m_8041_() 
	{
		setShooting(false);
	}
	
	private void updateAim()
	{
		LivingEntity target = this.entity.m_5448_();
		
		if (target != null)
		{
			if(!this.shoot)
			{
				// Start aiming at the target
				if (EntityHelper.isFacingEntity(this.entity, target, 10f))
				{
					this.shoot = true;
					
					// Check if we can see the target
					Vec3 eyeVector1 = this.entity.m_20182_().m_82520_(0, this.entity.m_20192_(), 0);
					Vec3 eyeVector2 = target.m_20182_().m_82520_(0, target.m_20192_(), 0);
					
					BlockHitResult blockResult = this.world.m_45547_(new ClipContext(eyeVector1, eyeVector2, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
					
					if (blockResult.m_6662_() == HitResult.Type.BLOCK)
					{
						// Abort if we can't see the target
						this.shouldContinue = false;
						
						m_8041_();
						
						return;
					}
					
					this.toAim = new BlockPos(eyeVector2.m_82520_(0, -2f, 0));
					
					setShooting(true);
				}
					
				// TODO set yaw pitch
				
				// Look at the target
				EntityHelper.faceEntity(this.entity, target, 20f, 20f);
			}
		}
	}
	
	@Override
	public boolean m_8045_() 
	{
		return this.shouldContinue;
	}
	
	protected abstract void setShooting(boolean shooting);
}
