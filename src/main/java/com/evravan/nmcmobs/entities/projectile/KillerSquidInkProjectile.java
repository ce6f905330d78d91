/*
 * Defines an ink projectile built on ThrownTrident. Each server-side m_8119_ call sprays 20
 * particles, counts its age and discards it past 200 counted calls, when f_36703_ is set, or when
 * the block at m_142538_() is not Blocks.f_49990_. m_20069_ also discards it whenever the
 * inherited check returns false, and always reports false itself. m_5790_ deals 1 damage and
 * applies INK_BLINDNESS for 80 to a LivingEntity, except a KillerSquidEntity or a SubHitboxEntity
 * owned by one. m_7337_ excludes those same two cases before the inherited test.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

public class KillerSquidInkProjectile extends ThrownTrident {
	private int age;
	
    /**
     * m_20242_(true) is applied at construction, so every instance starts with it set; age starts
     * at zero and only the server side advances it.
     */
    public KillerSquidInkProjectile(EntityType<? extends ThrownTrident> type, Level worldIn) {
    	super(type, worldIn);
    	this.m_20242_(true);
    	this.age = 0;
    }

    @Override
    public void m_8119_() {
    	super.m_8119_();

    	if (!f_19853_.m_5776_()) {
    		// particleLoc is one unit along the rotated downward vector, offset to the entity's
    		// position; every particle in the loop starts 0.3 above it.
    		Vec3 particleLoc = getDirectionFromAngle(new Vec3(0, -1, 0)).m_82520_(m_20185_(), m_20186_(), m_20189_());
    		
	    	for (int i = 0; i < 20; i++) {
				// Each direction moves x and z by a value in [-0.3, 0.3) off straight down before
				// rotation (nextFloat 0.5 gives 0.0); the next line scales it by a factor in [0.3,
				// 2.3).
				Vec3 vec = getDirectionFromAngle(new Vec3(f_19796_.nextFloat() * 0.6 - 0.3, -1, f_19796_.nextFloat() * 0.6 - 0.3));
				vec = vec.m_82490_(0.3 + this.f_19796_.nextFloat() * 2.0F);
				((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123765_, particleLoc.f_82479_, particleLoc.f_82480_ + 0.3, particleLoc.f_82481_, 0, vec.f_82479_, vec.f_82480_, vec.f_82481_, 0.1F);
			}
    	}

    	if (this.f_36703_) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    	
    	if (!f_19853_.m_5776_()) {
    		age++;
        	
    		// Because age is incremented before the test, removal happens on the 201st server-side
    		// call, when age first reaches 201.
    		if (age > 200) { // live for 10 seconds
        		this.m_142687_(Entity.RemovalReason.DISCARDED);
        	}
    	}
    	
    	// Checked on every server call after the earlier removals, so the same call may request
    	// removal more than once.
    	if (!f_19853_.m_5776_() && f_19853_.m_8055_(m_142538_()).m_60734_() != Blocks.f_49990_) {
    		this.m_142687_(Entity.RemovalReason.DISCARDED);
    	}
    }
    
    @Override
    public boolean m_20069_() {
        // A false inherited result discards the projectile as a side effect; the method then
        // returns false either way, so callers never see true.
        boolean isInWater = super.m_20069_();
        if (!isInWater) {
        	this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
        return false;
    }
    
    /**
     * Rotates the vector with m_82496_ by f_19860_ times pi/180, treating it as degrees; e.g. 90
     * becomes about 1.5708.
     */
    private Vec3 getDirectionFromAngle(Vec3 vector)
    {
    	return vector.m_82496_(f_19860_ * 0.017453292F);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected float m_6882_() {
        return 0.9900F;
    }
      
    @Override
    protected void m_5790_(EntityHitResult result) {
    	if (result.m_82443_() instanceof LivingEntity) {
    		LivingEntity target = (LivingEntity) result.m_82443_();
    		// isShooter marks the squid and any sub-hitbox whose owner is a squid; those hits
    		// change nothing and the projectile stays. Non-living hits also have no effect.
    		boolean isShooter = false;
    		
    		if (target instanceof KillerSquidEntity) {
    			isShooter = true;
    		}
    		else if (target instanceof SubHitboxEntity && ((SubHitboxEntity) target).getOwner() instanceof KillerSquidEntity) {
    			isShooter = true;
    		}
    		
    		if (!f_19853_.m_5776_()) {
    			if (!isShooter) {
	    	    	// m_19346_ is given this projectile and null as its second argument.
	    	    	target.m_6469_(DamageSource.m_19346_(this, null), (float) 1);
					target.m_7292_(new MobEffectInstance(ModEffects.INK_BLINDNESS.get(), 80));	            
	            	this.m_142687_(Entity.RemovalReason.DISCARDED);
    			}
    		}
    	}
    }
    
    @Override
    public boolean m_7337_(Entity targetEntity) {
        // The two exclusions match the ones in m_5790_, so the squid and its owned sub-hitboxes
        // are rejected before super.m_7337_ is asked.
        return !(targetEntity instanceof KillerSquidEntity) &&
        		!(targetEntity instanceof SubHitboxEntity && ((SubHitboxEntity) targetEntity).getOwner() instanceof KillerSquidEntity) &&
        		super.m_7337_(targetEntity);
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @OnlyIn(Dist.CLIENT) // Particle handler
	@Override
	public void m_7822_(byte id) {
		// Id 0 spawns one f_123765_ particle at m_20208_(0.5), m_20187_() and m_20262_(0.5) with
		// no velocity; any other id goes to the inherited handler.
		if (id == 0) {
			this.f_19853_.m_7106_(ParticleTypes.f_123765_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);					
		} else {
			super.m_7822_(id);
		}
	}
}
