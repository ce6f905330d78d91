/*
 * Defines a base Monster that acts as a projectile. It keeps its velocity across m_8119_, discards
 * itself on the server once f_19862_ or f_19863_ is set, and on contact through m_7324_ damages
 * the touched entity by the damage field. The shooter given to setShooter sets the DamageSource
 * and is never harmed. Only damage is saved and loaded, under the key "damage", and all four sound
 * getters return null.
 */
package com.evravan.nmcmobs.entities.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ProjectileGeckoBaseEntity extends Monster {
	protected float damage = 1;
	/**
	 * Not written by m_7380_, so after a reload shooter is null and hits use this entity as the
	 * damage source.
	 */
	protected LivingEntity shooter;

	public ProjectileGeckoBaseEntity(EntityType<? extends Monster> type, Level worldIn) {
		super(type, worldIn);
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 1)
				.m_22268_(Attributes.f_22279_, 0);
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public void setShooter(LivingEntity shooter) {
		this.shooter = shooter;
	}

	protected void onImpactBlock() {
		this.m_142687_(Entity.RemovalReason.DISCARDED);
	}

	protected void onImpactEntity(Entity entityIn) {
		if (!this.f_19853_.f_46443_) {
			if (shooter == null) {
				entityIn.m_6469_(DamageSource.m_19370_(this), damage);
				this.m_142687_(Entity.RemovalReason.DISCARDED);
			} else {
				// With a shooter set, touching the shooter does nothing and the projectile stays;
				// any other entity takes damage and the projectile is discarded.
				if (!entityIn.equals(shooter)) {
					entityIn.m_6469_(DamageSource.m_19370_(shooter), damage);
					this.m_142687_(Entity.RemovalReason.DISCARDED);
				}
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Refuses every source, so the health of 1 from setCustomAttributes is never lowered
		// through this method.
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
		if (!this.f_19853_.f_46443_) {
			onImpactEntity(entityIn);
		}
	}

	@Override
	public void m_8119_() {
		// motion is captured before super.m_8119_ and restored after it, so any velocity change
		// the inherited update makes is undone each call; e.g. (0.5, 0, 0) stays (0.5, 0, 0).
		final Vec3 motion = this.m_20184_();		
		super.m_8119_();
		this.m_20256_(motion);

		// Reapplied on every call, not only once at construction.
		this.m_20242_(true);
		
		if (!this.f_19853_.f_46443_ && (this.f_19862_ || this.f_19863_)) {
			onImpactBlock();			
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// Uses the same key that m_7380_ writes, and reads it before the inherited loader runs.
		damage = compound.m_128457_("damage");
		super.m_7378_(compound);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		compound.m_128350_("damage", damage);
		super.m_7380_(compound);
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return null;
	}

	@Override
	public SoundEvent m_5592_() {
		return null;
	}

	@Override
	protected SoundEvent m_5501_() {
		return null;
	}

	@Override
	protected SoundEvent m_5509_() {	
		return null;
	}
}
