/*
 * Icicle arrow whose synced HURT flag picks between two behaviours. With the flag set, hitting an
 * entity other than the owner runs the arrow entity-hit handling, plays icicle_shatter, calls
 * explode and discards the icicle. A block hit with the flag set calls explode. With the flag
 * clear, entity hits get no handling, and a block hit places a FROZEN_COBWEB block at the icicle's
 * position. Block hits always play the shatter sound and discard the icicle. Each m_8119_ spawns
 * dust coloured by the flag, and the flag and explosion radius round-trip through NBT.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.mojang.math.Vector3f;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class IcicleEntity extends AbstractArrow
{
    /**
     * Registered as false in m_8097_, so icicles are harmless until setDoesHurt(true) is called.
     */
    private static final EntityDataAccessor<Boolean> HURT = SynchedEntityData.m_135353_(IcicleEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * A value of 0 or less makes explode do nothing.
	 */
	private float explosionRadius = 0;

    /*
     * Constructors
     */
    public IcicleEntity(EntityType<? extends AbstractArrow> type, Level world)
    {
        super(type, world);
    }

    public IcicleEntity(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level worldIn)
    {
        super(type, x, y, z, worldIn);
    }

    public IcicleEntity(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level worldIn)
    {
        super(type, shooter, worldIn);
    }

    public IcicleEntity(Level worldIn, LivingEntity shooter)
    {
        super(ModEntityTypes.ICICLE.get(), shooter, worldIn);
    }

    public IcicleEntity(EntityType<? extends AbstractArrow> type, Level worldIn, LivingEntity shooter)
    {
        super(type, shooter, worldIn);
    }

    public IcicleEntity(Level worldIn, double x, double y, double z)
    {
        this(ModEntityTypes.ICICLE.get(), x, y, z, worldIn);
    }

	@Override
    protected ItemStack m_7941_()
	{
        return ItemStack.f_41583_;
    }

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(HURT, false);
	}
	
	/**
	 * Sets the radius of the explosion on impact
	 */
    public void setExplosionDamage(float explosion)
    {
    	// Despite the method name, this value is the radius handed to m_46511_.
    	this.explosionRadius = explosion;
    }

    @Override
	public void m_8119_()
    {
        // Particles are spawned before the superclass update on every call, on both sides.
        spawnParticles();

        super.m_8119_();
    }
    
	@Override
	protected void m_6532_(HitResult result)
	{
		m_36740_(null);
		HitResult.Type resultType = result.m_6662_();
		Entity entity;
		
		if (resultType == HitResult.Type.ENTITY)
		{
			entity = ((EntityHitResult)result).m_82443_();

			// Hits on the owner, and any hit while HURT is false, get no handling here and leave
			// the icicle in place.
			if (!entity.equals(m_37282_()) && doesHurt())
			{
                m_5790_(((EntityHitResult)result));
                f_19853_.m_5594_(null, m_142538_(), SoundInit.soundMap.get("icicle_shatter"), m_5720_(), 0.25F, 1.0F);
				explode();
    			m_142687_(RemovalReason.DISCARDED);
			}
		}
		else if (resultType == HitResult.Type.BLOCK)
		{
			if (!doesHurt())
			{
				// Replaces whatever occupies the icicle's own block position with a frozen cobweb.
				f_19853_.m_46597_(m_142538_(), ModBlocks.FROZEN_COBWEB.get().m_49966_());
			}
			else
			{
				explode();
			}

    		f_19853_.m_5594_(null, m_142538_(), SoundInit.soundMap.get("icicle_shatter"), m_5720_(), 0.25F, 1.0F);
			m_142687_(RemovalReason.DISCARDED);
		}
	}

	private void explode()
	{
		if (explosionRadius <= 0.0F) { return; }

		Explosion.BlockInteraction mode = Explosion.BlockInteraction.DESTROY;
		// Blocks are broken (DESTROY) only while GameRules.f_46132_ is true; otherwise the mode is
		// NONE.
		if (!f_19853_.m_46469_().m_46207_(GameRules.f_46132_))
		{
        	mode = Explosion.BlockInteraction.NONE;
		}

    	// The owner from m_37282_ is passed as the exploding entity.
    	f_19853_.m_46511_(m_37282_(), m_20185_(), m_20186_(), m_20189_(), explosionRadius, mode);
	}
	
	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	@Override
	public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Reads the same "doeshurt" and "explosion" keys that m_7380_ writes.
        setDoesHurt(compound.m_128471_("doeshurt"));
        explosionRadius = compound.m_128457_("explosion");
    }

    @Override
	public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128379_("doeshurt", doesHurt());
        compound.m_128350_("explosion", explosionRadius);
    }
    
    /**
     * Spawns dust particles around the entity representing its color
     */
    private void spawnParticles()
    {
		float red;
		float green;
		float blue;
		
    	// Hurting icicles show purple dust (0.6, 0, 0.8), and harmless ones light blue (0, 0.6,
    	// 1).
    	if (doesHurt())
    	{
			red = 0.6F;
			green = 0.0F;
			blue = 0.8F;
    	}
    	else
    	{
			red = 0.0F;
			green = 0.6F;
			blue = 1.0F;
    	}

		Vector3f color = new Vector3f(red, green, blue);
		DustParticleOptions particle = new DustParticleOptions(color, 1.0F);

        for (int i = 0; i < 15; i++)
        {
        	// Each of the 15 particles sits within ±0.125 of the icicle on every axis and moves
        	// upward at 0.1.
        	f_19853_.m_7106_(particle, m_20185_() + f_19796_.nextFloat() / 4.0F - 0.125D, m_20186_() + f_19796_.nextFloat() / 4.0F - 0.125D, m_20189_() + f_19796_.nextFloat() / 4.0F - 0.125D, 0.0D, 0.10000000149011612D, 0.0D);
		}
    }
    
    public void setDoesHurt(boolean flag)
    {
		f_19804_.m_135381_(HURT, flag);
    }
    
    public boolean doesHurt()
    {
    	return f_19804_.m_135370_(HURT).booleanValue();
    }
}
