/*
 * Ignores any incoming motion, sets a fixed small upward drift, and tints itself with the three
 * values passed in. Each tick it re-picks its sprite from the stored set and scales both f_107230_
 * and f_107663_ by the same remaining share of f_107225_, so fading and shrinking stay in step.
 * The Factory passes xd, yd and zd through as red, green and blue.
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
 * The trail a flying dragon leaves. DragonParticlesManager passes the dragon's colour as the
 * velocity, each channel from 0 to 1; the particle hangs in the air, shrinks and fades.
 */
public class DragonParticles extends TextureSheetParticle {
    private final SpriteSet sprites;
    /**
     * Captured after the doubling, so the tick scales down from the doubled size and not from a
     * size it has already shrunk.
     */
    private final float startSize;

    protected DragonParticles(ClientLevel level, double x, double y, double z, double red, double green, double blue, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.01D;
        this.f_107217_ = 0.0D;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // Used as given, unlike ButterflyParticle, which divides by 255.
        this.m_107253_((float) red, (float) green, (float) blue);
        this.f_107663_ *= 2.0F;
        this.startSize = this.f_107663_;
        // 30 plus nextInt(10) gives 30 to 39.
        this.f_107225_ = 30 + this.f_107223_.nextInt(10);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        // With f_107225_ 30 and f_107224_ 15, left is 0.5: half of f_107230_'s start and half of
        // startSize. The max keeps both from going negative.
        float left = Math.max(0.0F, 1.0F - (float) this.f_107224_ / (float) this.f_107225_);
        this.f_107230_ = left;
        this.f_107663_ = this.startSize * left;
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
            return new DragonParticles(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
