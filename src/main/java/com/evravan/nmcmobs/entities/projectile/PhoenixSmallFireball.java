/*
 * Defines a smaller phoenix fireball, also built on LargeFireball, that ignores PhoenixEntity and
 * SubHitboxEntity hits. An entity hit goes to m_5790_, which applies MobEffects.f_19597_ for 400
 * and 2 damage credited to the owner. A block hit goes to m_8060_ and then, on the server, through
 * checkAndFire for nine positions offset from the hit block. Every hit that isn't ignored discards
 * the projectile on the server, with no explosion, and m_6469_ refuses all damage.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class PhoenixSmallFireball extends LargeFireball {		
	public PhoenixSmallFireball(Level world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(world, shooter, accelX, accelY, accelZ, 0);
	}

	@Override
	protected void m_6532_(HitResult result) {		
		// The early return leaves the fireball in flight through phoenixes and sub-hitboxes, with
		// no handler and no removal.
		if (result.m_6662_() == HitResult.Type.ENTITY && (((EntityHitResult)result).m_82443_() instanceof PhoenixEntity || ((EntityHitResult)result).m_82443_() instanceof SubHitboxEntity)) {
			// Ignore entity
    		return;
		} else {    			
			HitResult.Type type = result.m_6662_();

			if (type == HitResult.Type.ENTITY) {
				this.m_5790_((EntityHitResult) result);
			} else if (type == HitResult.Type.BLOCK) {
				this.m_8060_((BlockHitResult) result);

				if (!this.f_19853_.f_46443_) {
					// Every one of the nine checked positions is offset from hitPosition by
					// m_7494_, then by none, one or two horizontal steps.
					final BlockPos hitPosition = ((BlockHitResult) result).m_82425_();

					// The space above the hit block is checked and filled, like the neighbours below.
					this.checkAndFire(hitPosition.m_7494_());

					// Set area on fire
					this.checkAndFire(hitPosition.m_7494_().m_142127_());
					this.checkAndFire(hitPosition.m_7494_().m_142128_());
					this.checkAndFire(hitPosition.m_7494_().m_142126_());
					this.checkAndFire(hitPosition.m_7494_().m_142125_());

					// With the four above, these make the ring of eight one level above the hit
					// block. The block straight above is handled first.
					this.checkAndFire(hitPosition.m_7494_().m_142127_().m_142126_());
					this.checkAndFire(hitPosition.m_7494_().m_142128_().m_142125_());
					this.checkAndFire(hitPosition.m_7494_().m_142127_().m_142125_());
					this.checkAndFire(hitPosition.m_7494_().m_142128_().m_142126_());
				}
			}

			if (!this.f_19853_.f_46443_) {
				this.m_142687_(Entity.RemovalReason.DISCARDED);
			}
		}    	
    }
	
	/**
	 * Places the default state of Blocks.f_50083_ only when posIn passes m_60795_ and the block at
	 * posIn.m_7495_() passes m_60815_; a position that fails either check is skipped and left
	 * unchanged.
	 */
	private void checkAndFire(BlockPos posIn) {
		if (f_19853_.m_8055_(posIn).m_60795_() && f_19853_.m_8055_(posIn.m_7495_()).m_60815_()) {
			f_19853_.m_46597_(posIn, Blocks.f_50083_.m_49966_());
		}
	}

	@Override
	protected void m_5790_(EntityHitResult hitResult) {
		super.m_5790_(hitResult);
		
		if (!this.f_19853_.f_46443_) {
			Entity hitEntity = hitResult.m_82443_();
			
			// Unlike the large fireball's handler, this one also returns early for
			// SubHitboxEntity.
			if (hitEntity instanceof PhoenixEntity || hitEntity instanceof SubHitboxEntity) {
				return;
			}
			
			// Slow the target
			if (hitEntity instanceof LivingEntity) {
				((LivingEntity) hitEntity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400));
			}
			
			Entity shooter = this.m_37282_();

			// Damage applies to non-living entities too; only the effect needs a LivingEntity.
			hitEntity.m_6469_(DamageSource.m_19349_(this, shooter), 2.0F);
		}
	}
	
	@Override
	public boolean m_6469_(DamageSource source, float damage) {
		// Returns false for every source and amount.
		return false;
	}
}
