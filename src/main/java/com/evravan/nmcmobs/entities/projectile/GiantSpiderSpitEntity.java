/*
 * Spit projectile built on Monster, with two attribute builders that give f_22276_ a value of 1 or
 * 9999. On the server, m_8107_ calls explode when f_19862_ or f_19863_ is set, and m_7324_ calls
 * it for any entity other than the shooter. On the client, m_8107_ sprays 30 green dust particles.
 * explode may leave an AreaEffectCloud, deals the stored damage to the touched entity and sets
 * health to 0. m_6153_ then removes the entity once its counter reaches 5. Only damage and the
 * spread flag pass through the NBT methods.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.mojang.math.Vector3f;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;

public class GiantSpiderSpitEntity extends Monster
{

    /**
     * When null, contact with any entity triggers explode, and damage is attributed to
     * DamageSource.f_19318_.
     */
    private LivingEntity shooter;
    /**
     * With 0, explode deals no direct damage and leaves only the optional cloud.
     */
    private float damage = 0;
    private boolean shouldSpread = true;
    /**
     * Synced boolean that shouldRender reads and setRender writes; m_8097_ registers it with
     * false.
     */
    private static final EntityDataAccessor<Boolean> RENDER = SynchedEntityData.m_135353_(GiantSpiderSpitEntity.class, EntityDataSerializers.f_135035_);
    
    public GiantSpiderSpitEntity(EntityType<? extends GiantSpiderSpitEntity> type, Level worldIn)
    {
        super(type, worldIn);
    }
    
    /*
     * Custom Attributes
     */
    public static AttributeSupplier.Builder setCustomAttributes()
    {
    	return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1D);
    }
    
    public static AttributeSupplier.Builder setSpitCustomAttributes()
    {
    	return Mob.m_21552_().m_22268_(Attributes.f_22276_, 9999D);
    }
    
    @Override
	protected void m_8097_()
    {
		// The default is registered before the superclass data.
		this.f_19804_.m_135372_(RENDER, false);
    	super.m_8097_();
    }
    
    public void setRender(boolean flag)
    {
		f_19804_.m_135381_(RENDER, flag);
    }
    
    public boolean shouldRender()
    {
    	return f_19804_.m_135370_(RENDER).booleanValue();
    }
    
    public void setShooter(LivingEntity shooter)
    {
        this.shooter = shooter;
    }
    
    public void setDamage(float damage)
    {
    	this.damage = damage;
    }
    
    public void setShouldSpread(boolean shouldSpread)
    {
    	this.shouldSpread = shouldSpread;
    }
    
    @Override
	public boolean m_20147_()
    {
    	return true;
    }
    
    @Override
	public void m_8107_()
    {
    	// f_19789_ is reset to 0 on every call.
    	f_19789_ = 0.0F;
        if (!f_19853_.f_46443_)
        {
            if (f_19862_ || f_19863_)
            {
            	explode(null);
            }
        }
        else
        {
			float red = 0.0F;
			float green = 1.0F;
			float blue = 0.0F;

    		Vector3f color = new Vector3f(red, green, blue);
    		DustParticleOptions particle = new DustParticleOptions(color, 1.0F);
            
            for (int i = 0; i < 30; i++)
            {
            	// Each particle sits within ±0.25 of the entity on every axis, with each velocity
            	// component drawn from [0, 1).
            	f_19853_.m_7106_(particle, m_20185_() + f_19796_.nextFloat() / 2.0F - 0.25D, m_20186_() + f_19796_.nextFloat() / 2.0F - 0.25D, m_20189_() + f_19796_.nextFloat() / 2.0F - 0.25D, f_19796_.nextDouble(), f_19796_.nextDouble(), f_19796_.nextDouble());
			}
        }
        
        // The superclass update runs on both sides after the custom work.
        super.m_8107_();
    }
    
    @Override
    protected void m_7324_(Entity entityIn)
    {
        if (!f_19853_.f_46443_)
        {
        	// Without a shooter, every touched entity triggers the blast.
        	if (shooter == null)
        	{
        		explode(entityIn);
        	}
        	else if (!shooter.equals(entityIn))
            {
            	explode(entityIn);
            }
        }
        else
        {
            // Only the client side passes contact on to the superclass.
            super.m_7324_(entityIn);
        }
    }
    
    /**
     * Handles an explosion 
     */
    private void explode(Entity entityIn)
    {
    	// Contact with another GiantSpiderSpitEntity never triggers a blast, and nothing happens
    	// unless m_6084_ holds.
    	if (m_6084_() && !(entityIn instanceof GiantSpiderSpitEntity))
    	{
    		if (shouldSpread)
    		{
    			AreaEffectCloud cloud = new AreaEffectCloud(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_());
        		cloud.m_19718_(this);
                cloud.m_19712_(2.5F);
                cloud.m_19734_(20);
                cloud.m_19732_(-0.5F);
                cloud.m_19740_(10);
                // The value passed is minus m_19743_ divided by m_19748_, both read back from the
                // cloud; if they read 2.5 and 20, it is -0.125.
                cloud.m_19738_(-cloud.m_19743_() / (float)cloud.m_19748_());
                // The effect instance uses MobEffects.f_19614_ with duration 80 and amplifier 2.
                cloud.m_19722_(new Potion(new MobEffectInstance(MobEffects.f_19614_, 80, 2)));
             
                f_19853_.m_7967_(cloud);
    		}
    		
            if (damage > 0)
            {
            	if (entityIn != null)
            	{
                	// Damage is credited to the shooter when one is set.
                	DamageSource source = shooter == null ? DamageSource.f_19318_ : DamageSource.m_19370_(shooter);
                	entityIn.m_6469_(source, damage);
            	}
            }
            
            // Velocity is zeroed only while health is still positive, and health is then forced to
            // 0.
            if (m_21223_() > 0)
            {
        		m_20334_(0.0D, 0.0D, 0.0D);
            }
        	m_21153_(0);
    	}
    }
    
    @Override
    protected void m_6153_()
    {
        // Removal with reason KILLED waits until f_20919_ reaches 5.
        f_20919_++;
        if (f_20919_ >= 5)
        {
        	this.m_142687_(RemovalReason.KILLED);
        }
    }
    
    @Override
	public void m_7380_(CompoundTag compound)
    {
        // The shooter and render flag are not written, so after a reload the shooter is null and
        // every entity counts as a target.
        compound.m_128350_("damage", damage);
        compound.m_128379_("spread", shouldSpread);
        super.m_7380_(compound);
    }
    
    @Override
	public void m_7378_(CompoundTag compound)
    {
    	// Reads the same "damage" and "spread" keys that m_7380_ writes.
    	damage = compound.m_128457_("damage");
    	shouldSpread = compound.m_128471_("spread");
        super.m_7378_(compound);
    }

    /**
     * Each of the four sound overrides returns null.
     */
    @Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) { return null; }

    @Override
	public SoundEvent m_5592_() { return null; }

    @Override
	protected SoundEvent m_5501_() { return null; }

    @Override
	protected SoundEvent m_5509_() { return null; }
}
