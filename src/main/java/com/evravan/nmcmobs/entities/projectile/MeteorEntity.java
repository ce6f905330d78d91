/*
 * Defines a meteor as a Monster with 20 for Attributes.f_22276_ and 0 for Attributes.f_22279_,
 * built by setCustomAttributes. On the server, m_8107_ discards it and sets off a 5.0 explosion at
 * its position once f_19863_ is set, breaking blocks only when game rule f_46132_ is on. On the
 * client, the same method scatters three particle types 20 times per call. m_6785_ returns false
 * for every distance.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.IDontBurn;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class MeteorEntity extends Monster implements IDontBurn {
	public MeteorEntity(EntityType<? extends Monster> type, Level worldIn) {
		super(type, worldIn);
	}
	
	public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22279_, 0);
    }
	
    @Override
    public void m_8107_() {
    	super.m_8107_();
    	
    	if (!this.f_19853_.f_46443_) {
	    	if (this.f_19863_) {
	            // Removal is requested before the explosion, which still uses this entity as its
	            // source and its current coordinates.
	            this.m_142687_(Entity.RemovalReason.DISCARDED);	            
	            Explosion.BlockInteraction blockInteraction = Explosion.BlockInteraction.DESTROY;

				// DESTROY is the default; a false game rule downgrades it to NONE so the explosion
				// leaves blocks intact.
				if (!this.f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
					blockInteraction = Explosion.BlockInteraction.NONE;
				}

	            this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.0F, blockInteraction);	            	       
	        }	    	
    	} else {
    		// Each client call spawns 60 particles: 20 rounds of the three types.
    		for (int i = 0; i < 20; i++) {
    			summonParticles(ParticleTypes.f_123744_);
    			summonParticles(ParticleTypes.f_123762_);
    			summonParticles(ParticleTypes.f_123755_);
    		}
    	}
    }
    
    private void summonParticles(ParticleOptions particleData) {
    	// Each offset is uniform in [-1, 1), so particles land in a 2x2x2 cube centred on the
    	// entity, with zero velocity.
    	double x = this.f_19796_.nextDouble() * 2.0D - 1.0D;
		double y = this.f_19796_.nextDouble() * 2.0D - 1.0D;
		double z = this.f_19796_.nextDouble() * 2.0D - 1.0D;
				
		f_19853_.m_7106_(particleData, this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z, 0.0D, 0.0D, 0.0D);
    }
    
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
    	return false;
    }
}
