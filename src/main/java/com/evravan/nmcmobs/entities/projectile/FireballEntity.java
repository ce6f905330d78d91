/*
 * Fireball that bursts on any block or entity impact, and only where f_46443_ is false. The burst
 * damages every LivingEntity in its bounding box grown by 2, except the shooter, and sets each one
 * on fire for 3. It then scans a 5×5×5 cube for blocks whose material passes m_76334_ with a block
 * above that does not. Each such spot has a 1-in-10 chance of receiving Blocks.f_50083_ above it.
 * When m_7313_ receives a living entity other than the shooter, the fireball takes that entity's
 * m_20154_ as its motion, and the entity becomes the new shooter.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.setup.init.SoundInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class FireballEntity extends ProjectileGeckoBaseEntity
{
	public FireballEntity(EntityType<? extends FireballEntity> type, Level world)
	{
		super(type, world);
	}
	
	@Override
	protected void onImpactBlock()
	{
		onImpact();
	}
	
	@Override
	protected void onImpactEntity(Entity entityIn)
	{
		onImpact();       
    }

	protected void onImpact()
	{
		if (!this.f_19853_.f_46443_)
		{
			float radius = 2.0F;
			for (LivingEntity entity : f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_((radius))))
			{
				// With no shooter, the fireball itself is the damage source and no entity is
				// spared.
				if (shooter == null)
				{
					entity.m_6469_(DamageSource.m_19370_(this), damage);
					entity.m_20254_(3);
				}
				else if (!entity.equals(shooter))
				{
					entity.m_6469_(DamageSource.m_19370_(shooter), damage);
					entity.m_20254_(3);
				}
			}

			// i, j and k each run from -2 to 2, covering 125 positions.
			for (int i = -2; i < 3; i++)
			{
				for (int j = -2; j < 3; j++)
				{
					for (int k = -2; k < 3; k++)
					{
						BlockPos pos = this.m_142538_().m_142082_(i, j, k);
						if (f_19853_.m_8055_(pos).m_60767_().m_76334_() && !f_19853_.m_8055_(pos.m_7494_()).m_60767_().m_76334_() && f_19796_.nextInt(10) == 0)
						{
							f_19853_.m_46597_(pos.m_7494_(), Blocks.f_50083_.m_49966_());
						}
					}
				}
			}

    		// Removal, particles and sound come after the block pass; makeParticles, which casts
    		// to ServerLevel, is reached only inside this f_46443_-false branch.
    		this.m_142687_(Entity.RemovalReason.DISCARDED);
    		makeParticles();
			this.m_5496_(SoundInit.soundMap.get("dragon_fireball_impact"), 1.0F, this.m_6100_());
    	}
	}

	protected void makeParticles()
	{
		((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 3, 0.0, 0.0, 0.0, 0.0);
	}

	@Override
	public boolean m_7313_(Entity entity)
	{
    	if (!f_19853_.f_46443_ && entity != null && entity instanceof LivingEntity)
    	{
    		boolean deflects = true;
    		// The current shooter cannot redirect its own fireball.
    		if (shooter != null && shooter.equals(entity))
    		{
    			deflects = false;
    		}

    		if (deflects)
    		{
    	        // The motion is the deflecting entity's m_20154_ vector unchanged. Making that
    	        // entity the shooter spares it from the burst and exposes the previous shooter.
    	        Vec3 dir = ((LivingEntity)entity).m_20154_();
    	        this.m_20256_(dir);
    	        this.setShooter((LivingEntity) entity);
    	        this.m_5496_(SoundInit.soundMap.get("dragon_fireball_whoosh"), 1.0F, this.m_6100_());
    	    }
    	}

    	// The superclass result is returned whether or not a redirect happened.
    	return super.m_7313_(entity);
	}
}
