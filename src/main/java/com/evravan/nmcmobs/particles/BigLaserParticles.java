/*
 * Runs every step of LaserParticles and changes only two values after that constructor has
 * finished; the Factory passes the provider's xd, yd and zd on as red, green and blue.
 */
package com.evravan.nmcmobs.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * One dot of a big laser beam; the same as LaserParticles but larger and a little longer lived.
 */
public class BigLaserParticles extends LaserParticles {

    protected BigLaserParticles(ClientLevel level, double x, double y, double z, double red, double green, double blue, SpriteSet sprites) {
        super(level, x, y, z, red, green, blue, sprites);
        // Overwrites the 0.1 and the 5 to 7 that the LaserParticles constructor has just set;
        // f_107225_ becomes 8 to 10, and the inherited tick fades over that longer span.
        this.f_107663_ = 0.3F;
        this.f_107225_ = 8 + this.f_107223_.nextInt(3);
    }

    public static class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Factory(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new BigLaserParticles(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
