/*
 * Defines a fireball created from a shooter with 0 as the last constructor argument. m_6532_
 * ignores hits on PhoenixEntity and any SubHitboxEntity. Otherwise it dispatches to the entity or
 * block handler, then on the server makes an explosion of power 1.0, with the fire flag true and
 * BREAK, and discards itself. m_5790_ adds 4 damage credited to the owner for non-phoenix targets,
 * and m_6469_ refuses all damage to the fireball.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class PhoenixLargeFireball extends LargeFireball {				
	public PhoenixLargeFireball(Level world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(world, shooter, accelX, accelY, accelZ, 0);
	}

	@Override
	protected void m_6532_(HitResult result) {		
		// Returning early skips both handlers, the explosion and removal, so the fireball goes on
		// past a phoenix or any sub-hitbox, whoever owns it.
		if (result.m_6662_() == HitResult.Type.ENTITY && (((EntityHitResult)result).m_82443_() instanceof PhoenixEntity || ((EntityHitResult)result).m_82443_() instanceof SubHitboxEntity)) {
			// Ignore entity
    		return;
		} else {    			
			HitResult.Type type = result.m_6662_();

			if (type == HitResult.Type.ENTITY) {
				this.m_5790_((EntityHitResult) result);
			} else if (type == HitResult.Type.BLOCK) {
				this.m_8060_((BlockHitResult) result);
			}

			if (!this.f_19853_.f_46443_) {
				// The explosion is centred on the fireball's own coordinates, not on the hit
				// point, and null is passed as its first argument.
				this.f_19853_.m_46518_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.0F, true, Explosion.BlockInteraction.BREAK);
					
				this.m_142687_(Entity.RemovalReason.DISCARDED);
			}
		}    	
    }

	@Override
	protected void m_5790_(EntityHitResult hitResult) {
		super.m_5790_(hitResult);
		
		if (!this.f_19853_.f_46443_) {
			Entity hitEntity = hitResult.m_82443_();
			
			// A second phoenix check; unlike m_6532_, this one does not exclude SubHitboxEntity.
			if (hitEntity instanceof PhoenixEntity) {
				return;
			}
			
			Entity shooter = this.m_37282_();

			hitEntity.m_6469_(DamageSource.m_19349_(this, shooter), 4.0F);
		}
	}
	
	@Override
	public boolean m_6469_(DamageSource source, float damage) {
		// Returns false for every source and amount.
		return false;
	}
}
