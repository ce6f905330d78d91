/*
 * Spawns particles around the yeti while its smash flag is set. YetiEntity calls update only in
 * its f_46443_-true branch. The level and random are captured once at construction.
 */
package com.evravan.nmcmobs.entities.hostile.yeti;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class YetiParticlesManager {
    private YetiEntity yeti;
    private Level world;
    private Random random;
    
    public YetiParticlesManager(YetiEntity yeti) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
    }
    
    public void update() {
        if (yeti.isSmashing()) {
            updateSmash();
        }
    }
    
    private void updateSmash() {
        for (int i = 0; i < 3; i++) {
            // The x and z offsets fall in [-w, w) and y falls in [0, h), where w is m_20205_ and h
            // is m_20206_. For example, w = 2 gives x between -2 and 2.
            float x = random.nextFloat() * yeti.m_20205_() * 2.0F - yeti.m_20205_();
            float z = random.nextFloat() * yeti.m_20205_() * 2.0F - yeti.m_20205_();
            float y = random.nextFloat() * yeti.m_20206_();
            
            // Three particles are spawned per update, each with zero velocity, at the yeti's
            // position plus the random offsets.
            world.m_7106_(ParticleTypes.f_123796_, x + yeti.m_20185_(), yeti.m_20186_() + y, yeti.m_20189_() + z, 0, 0, 0);
        }
    }
}
