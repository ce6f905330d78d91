/*
 * Base for enderman bosses with a two-phase teleport synchronised through TELEPORT and PHASE.
 * teleport first checks the column under the destination for a solid, non-water block. tryTeleport
 * then probes the landing spot by moving there, testing collisions and moving back, and records
 * the spot in the teleportPos fields. On success PHASE becomes IN, and m_8107_ advances
 * teleportTimer while TELEPORT is set. After maxteleport steps it switches to OUT and moves the
 * entity to the recorded spot, and after maxteleport more it clears both values. updateParticles
 * reads the same pair to pick inward or outward star effects.
 */
package com.evravan.nmcmobs.entities.hostile.enderman;

import com.evravan.nmcmobs.entities.effects.ParticlesEffect;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class EnderManCore extends NCBossMonsterEntity
{
    /**
     * TELEPORT marks a teleport in progress, and PHASE holds a teleportPhase.value.
     */
    protected static final EntityDataAccessor<Boolean> TELEPORT = SynchedEntityData.m_135353_(EnderManCore.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(EnderManCore.class, EntityDataSerializers.f_135028_);
    /**
     * Read from the entity at construction. tryTeleport overwrites them before the OUT step moves
     * the entity there.
     */
    protected double teleportPosX = m_20185_();
    protected double teleportPosY = m_20186_();
    protected double teleportPosZ = m_20189_();
    protected int teleportTimer = 0;
	/**
	 * The number of timer steps each phase lasts.
	 */
	protected final int maxteleport = 16;

    protected EnderManCore(EntityType<? extends EnderManCore> type, Level worldIn, BossType bossType)
    {
        super(type, worldIn, bossType);
    }

	@Override
    protected void m_8097_()
    {
        super.m_8097_();
        
        this.f_19804_.m_135372_(TELEPORT, false);
        this.f_19804_.m_135372_(PHASE, 0);
    }

	@Override
    public void m_8107_()
    {
		// Only advanced when m_5776_ is false, and before the parent's m_8107_ runs.
		if (!f_19853_.m_5776_() && ((Boolean) this.f_19804_.m_135370_(TELEPORT)).booleanValue())
		{
			updateTeleportTimer();
		}
    	
		super.m_8107_();
    }

    protected boolean teleport(double x, double y, double z)
    {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);

        // Scans down from the destination until a block whose material is m_76334_ is reached or y
        // hits 0.
        while (mutablePos.m_123342_() > 0 && !f_19853_.m_8055_(mutablePos).m_60767_().m_76334_())
        {
            mutablePos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = f_19853_.m_8055_(mutablePos);
        boolean solid = blockstate.m_60767_().m_76334_();
        boolean inWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        
        // On failure here, TELEPORT and PHASE are left unchanged.
        if (solid && !inWater)
        {
        	// Only probes; the entity ends where it started. The real move happens when the IN
        	// phase times out.
        	boolean teleported = tryTeleport(x, y, z);
        	
        	if(teleported)
        	{
	            this.f_19804_.m_135381_(TELEPORT, true);
	            this.f_19804_.m_135381_(PHASE, teleportPhase.IN.value);
        	}
        	else
        	{
    			// A failed probe also cancels any teleport already in progress.
    			this.f_19804_.m_135381_(TELEPORT, false);
    			this.f_19804_.m_135381_(PHASE, teleportPhase.NONE.value);  
        	}
            
            return teleported;
        }
        else
        {
            return false;
        }
    }

	private void updateTeleportTimer()
	{
		teleportTimer++;

		if (teleportTimer >= maxteleport)
		{
			if (teleportPhase.getFromInt((int) this.f_19804_.m_135370_(PHASE)) == teleportPhase.IN)
			{
	            this.f_19804_.m_135381_(PHASE, teleportPhase.OUT.value);
	            // The actual relocation, to the spot tryTeleport recorded.
	            m_6021_(teleportPosX, teleportPosY, teleportPosZ);
			}
			else if (teleportPhase.getFromInt((int) this.f_19804_.m_135370_(PHASE)) == teleportPhase.OUT)
			{
				this.f_19804_.m_135381_(PHASE, teleportPhase.NONE.value);
				this.f_19804_.m_135381_(TELEPORT, false);
			}
			// Reset after every phase change. If PHASE is NONE while TELEPORT is set, the timer
			// just loops.
			teleportTimer = 0;
		}
	}
    
    /**
     * Teleport the enderman to a random nearby position
     */
    public boolean teleportRandomly()
    {
        if (!this.f_19853_.m_5776_() && this.m_6084_())
        {
            // Offsets range up to ±48 on X and Z, and -32 to 31 on Y.
            double x = this.m_20185_() + (this.f_19796_.nextDouble() - 0.5D) * 96.0D;
            double y = this.m_20186_() + (double)(this.f_19796_.nextInt(64) - 32);
            double z = this.m_20189_() + (this.f_19796_.nextDouble() - 0.5D) * 96.0D;
            return this.teleport(x, y, z);
        }
        else
        {
            return false;
        }
    }

    public boolean teleportToEntity(Entity entity)
    {
        return teleport(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    protected boolean tryTeleport(double x, double y, double z)
    {
        double startX = this.m_20185_();
        double startY = this.m_20186_();
        double startZ = this.m_20189_();
        // Lowered by one per block stepped down, keeping y's fraction.
        double landingY = y;
        
        boolean success = false;
        BlockPos blockpos = new BlockPos(x, y, z);
        Level world = this.f_19853_;
        
        if (world.m_46805_(blockpos))
        {
            boolean foundGround = false;

            // landingY drops by one for each step down, so it keeps the fractional part of y.
            while (!foundGround && blockpos.m_123342_() > 0)
            {
                // Lands on top of the first m_76334_ block below. For y = 70.3 with 69 clear and
                // 68 solid, landingY becomes 69.3.
                BlockPos below = blockpos.m_7495_();
                BlockState blockstate = world.m_8055_(below);
                if (blockstate.m_60767_().m_76334_())
                {
                    foundGround = true;
                }
                else
                {
                    --landingY;
                    blockpos = below;
                }
            }

            if (foundGround)
            {
            	// Setup Teleport
            	m_6021_(x, landingY, z);
            	teleportPosX = x;
            	teleportPosY = landingY;
            	teleportPosZ = z;
                
                if (world.m_45786_(this) && !world.m_46855_(this.m_142469_()))
                {
                    success = true;
                }
            }
        }

        // After a failure, a later OUT step would move the entity onto its own start position.
        if (!success)
        {
        	teleportPosX = startX;
        	teleportPosY = startY;
        	teleportPosZ = startZ;
        }

        // Always restored, whether or not the probe succeeded. m_26573_ is then called on the
        // navigation.
        m_6021_(startX, startY, startZ);
        this.m_21573_().m_26573_();
        return success;
    }
    
    /**
     * @return boolean if the entity is doing other actions
     */
    public boolean isDoingStuff()
    {
    	// Returns false here. EnderManFlyManager only flies the entity when this is false.
    	return false;
    }

	public boolean isTeleporting()
	{
		// True in both IN and OUT, whatever TELEPORT holds.
		return ((int) this.f_19804_.m_135370_(PHASE)) != teleportPhase.NONE.value;
	}
	
	public void updateParticles()
	{
		if(((boolean) this.f_19804_.m_135370_(TELEPORT)))
		{
			if(((int) this.f_19804_.m_135370_(PHASE)) == teleportPhase.IN.value)
				ParticlesEffect.starIn(f_19853_, f_19853_.f_46441_, ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 4.0D, 10, 4.0D);
			else if(((int) this.f_19804_.m_135370_(PHASE)) == teleportPhase.OUT.value)
				ParticlesEffect.starOut(f_19853_, f_19853_.f_46441_, ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0F, this.m_20189_(), 4.0D, 10, 4.0D);
		}
	}
	
	public enum teleportPhase
	{
		NONE(0), IN(1), OUT(2);
		
		int value;
		
		teleportPhase(int value)
		{
			this.value = value;
		}
		
		/**
		 * Unknown values map to NONE.
		 */
		static teleportPhase getFromInt(int value)
		{
			teleportPhase[] teleportPhases = teleportPhase.values();
			
			for(teleportPhase phase: teleportPhases)
				if(value == phase.value)
					return phase;
			
			return NONE;
		}
	}
	
}
