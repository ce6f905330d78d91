/*
 * Creates a slowly sinking mote, tinted from the three values it receives, that drifts a little
 * sideways. Each tick it lowers f_107230_ by the share of f_107225_ already used up. The nested
 * Factory passes xd, yd and zd through unchanged as red, green and blue.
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
 * The glittering dust a butterfly leaves behind. ButterFlyEntity passes its colour as the
 * velocity, each channel an integer from 0 to 255, so it is divided down here; the dust itself
 * sinks slowly and fades.
 */
public class ButterflyParticle extends TextureSheetParticle {

    protected ButterflyParticle(ClientLevel level, double x, double y, double z, double red, double green, double blue, SpriteSet sprites) {
        super(level, x, y, z);
        // (nextDouble() - 0.5) * 0.01 is a random drift in [-0.005, 0.005), drawn separately for x
        // and for z.
        this.f_107215_ = (this.f_107223_.nextDouble() - 0.5D) * 0.01D;
        this.f_107216_ = -0.01D;
        this.f_107217_ = (this.f_107223_.nextDouble() - 0.5D) * 0.01D;
        this.f_107226_ = 0.0F;
        // Example: 255, 128, 0 becomes 1.0, about 0.502 and 0.0; a caller passing values already
        // in 0 to 1 would get a colour near black, since 1/255 is about 0.004.
        this.m_107253_((float) (red / 255.0D), (float) (green / 255.0D), (float) (blue / 255.0D));
        this.f_107663_ *= 0.5F;
        // 20 plus nextInt(20) gives 20 to 39.
        this.f_107225_ = 20 + this.f_107223_.nextInt(20);
        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // With f_107225_ 30 and f_107224_ 15 this gives 0.5; the max stops it at 0.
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
            return new ButterflyParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
