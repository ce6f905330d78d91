/*
 * Spawns wind particles under a gryphon or pegasus while m_142592_ holds on it. The closer the
 * entity is to the first block that getWindPower finds below it, the more particles appear and the
 * faster they spread.
 */
package com.evravan.nmcmobs.entities.passive.gryphon;

import com.evravan.nmcmobs.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class GryphonParticleManager {

	private Animal gryphon;
	private Level world;
	private Random random;
	
	private static final SimpleParticleType WIND_PARTICLE = ParticleTypes.f_123796_;
	private static final int MAX_WIND_POWER = 5;


	public GryphonParticleManager(Animal gryphon) {
		this.gryphon = gryphon;
		this.world = gryphon.f_19853_;
		this.random = world.f_46441_;
	}
	
	public void update() {
		if(gryphon instanceof GryphonEntity && ((GryphonEntity) gryphon).m_142592_() || (gryphon instanceof PegasusEntity && ((PegasusEntity) gryphon).m_142592_())) {
			windParticles();
		}
	}
	
	/**
	 * Checks the entity's whole-block y and the 4 blocks below it, top down. It returns the first
	 * position whose state passes m_60815_, or null if none does.
	 */
	private BlockPos getWindPower(double x, double z) {
		int maxY = (int) gryphon.m_20186_();
		for(int i = 0; i < MAX_WIND_POWER; i++) {
			BlockPos pos = new BlockPos(x, maxY - i, z);
			if(world.m_8055_(pos).m_60815_()) return pos;
		}
		return null;
	}
	
	private void windParticles() {
		double x = gryphon.m_20185_();
		double y = gryphon.m_20186_();
		double z = gryphon.m_20189_();
		
		BlockPos ground = getWindPower(x, z);
		
		if(ground == null)
			return;
		
		if(y - ground.m_123342_() > MAX_WIND_POWER)
			return;
		
		// power is 5 minus the height gap. The count is the smallest whole number above e^power: a
		// gap of 3 gives power 2 and, since e^2 is about 7.39, 8 particles; a gap of 0 gives 149.
		double power = MAX_WIND_POWER - (y - ground.m_123342_());
		
		for(int k = 0; k < Math.exp(power); k++) {
			// Sideways speed is random in ±0.5 times power/5, so the spread shrinks as the gap
			// grows.
			double vx = (random.nextDouble() - 0.5D) * power / MAX_WIND_POWER;
			double vz = (random.nextDouble() - 0.5D) * power / MAX_WIND_POWER;
			
			world.m_7106_(WIND_PARTICLE, x, ground.m_123342_() + 1, z, vx, 0, vz);
		}
	}
}
