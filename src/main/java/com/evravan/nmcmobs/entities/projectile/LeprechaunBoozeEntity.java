/*
 * Defines a thrown booze projectile that plays sound f_11983_ at a random pitch and discards
 * itself on any impact. When it strikes a Player, it deals 2 damage credited to its owner and
 * applies PISHED_AS_A_FART and MobEffects.f_19604_ for 600 each. The three constructors take a
 * level, an entity type or a shooter whose position sets the spawn point.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class LeprechaunBoozeEntity extends ThrowableProjectile {

    public LeprechaunBoozeEntity(Level worldIn)
    {
    	this(ModEntityTypes.LEPRECHAUN_BOOZE.get(), worldIn);
    }

    public LeprechaunBoozeEntity(EntityType<LeprechaunBoozeEntity> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public LeprechaunBoozeEntity(LivingEntity shooter) {
    	// Only the shooter's m_20185_, m_20188_ and m_20189_ coordinates and its level are passed
    	// on; the shooter itself is not recorded here.
    	super(ModEntityTypes.LEPRECHAUN_BOOZE.get(), shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), shooter.f_19853_);
    }
    
    protected void m_8097_() {
    }

    protected void m_6532_(HitResult result) {
        // super.m_6532_ runs first, so the inherited handling finishes before the sound and
        // removal; every impact ends in removal, whatever was hit.
        super.m_6532_(result);
        
        this.m_5496_(SoundEvents.f_11983_, 1.0F, NMCUtility.getRandomPitch());

        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    protected void m_5790_(EntityHitResult result) {
    	Entity entityHit = result.m_82443_();
    	
    	if (entityHit instanceof Player) {
    		// The owner from m_37282_ is cast to LivingEntity, so an owner of another Entity type
    		// throws ClassCastException; a null owner passes the cast. Non-player hits get no
    		// damage or effects.
    		entityHit.m_6469_(DamageSource.m_19340_(this, (LivingEntity) this.m_37282_()), 2);
    		((Player) entityHit).m_7292_(new MobEffectInstance(ModEffects.PISHED_AS_A_FART.get(), 600));
    		((Player) entityHit).m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600));
    	}
    }
   
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
