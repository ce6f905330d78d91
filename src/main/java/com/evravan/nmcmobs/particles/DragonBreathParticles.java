/*
 * Takes its motion exactly as the spawner gives it. Each tick it re-picks its sprite from the
 * stored set, grows from the size captured at the end of construction, and lowers f_107230_ as the
 * used share of f_107225_ rises. The Factory passes xd, yd and zd through unchanged.
 */
package com.evravan.nmcmobs.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The ice dragon's breath. IceDragonBreathGoal passes a real motion (through
 * EntityHelper.spawnParticles); the cloud slows down, spreads out and fades, and it stops on
 * blocks.
 */
public class DragonBreathParticles extends TextureSheetParticle {
    private final SpriteSet sprites;
    /**
     * Set once, after the 1.5 factor, so the growth in the tick is measured from the enlarged size
     * rather than compounding from tick to tick.
     */
    private final float startSize;

    protected DragonBreathParticles(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_172258_ = 0.92F;
        this.f_107226_ = 0.0F;
        this.f_107663_ *= 1.5F;
        this.startSize = this.f_107663_;
        // 15 plus nextInt(10) gives 15 to 24.
        this.f_107225_ = 15 + this.f_107223_.nextInt(10);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        // The min caps the ratio at 1, so f_107663_ stops at three times startSize and f_107230_
        // never goes below 0. With f_107225_ 20 and f_107224_ 10 the ratio is 0.5: size doubles
        // and f_107230_ is 0.5.
        float age = Math.min(1.0F, (float) this.f_107224_ / (float) this.f_107225_);
        // Up to three times the starting size by the end of its life.
        this.f_107663_ = this.startSize * (1.0F + 2.0F * age);
        this.f_107230_ = 1.0F - age;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Factory(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new DragonBreathParticles(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
