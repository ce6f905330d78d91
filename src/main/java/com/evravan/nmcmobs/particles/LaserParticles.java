package com.evravan.nmcmobs.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * One dot of a normal laser beam (the cyclops eye, the laser shark).
 * PacketLaserParticles hands the beam colour in as the velocity, each channel from 0 to 1 (for
 * example 1, 0, 0 for red), so the particle does not move; it glows at full brightness and fades
 * out within a few ticks.
 */
public class LaserParticles extends TextureSheetParticle {

    protected LaserParticles(ClientLevel level, double x, double y, double z, double red, double green, double blue, SpriteSet sprites) {
        super(level, x, y, z);
        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.0D;
        this.f_107217_ = 0.0D;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.m_107253_((float) red, (float) green, (float) blue);
        this.f_107663_ = 0.1F;
        this.f_107225_ = 5 + this.f_107223_.nextInt(3);
        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.f_107230_ = Math.max(0.0F, 1.0F - (float) this.f_107224_ / (float) this.f_107225_);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    public static class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Factory(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new LaserParticles(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
