/*
 * Builds a blast particle that moves with whatever motion its spawner passes in. Each tick it
 * re-picks its sprite from the stored set and lowers f_107230_ as f_107224_ nears f_107225_. The
 * Factory hands its one SpriteSet to every blast it creates.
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
 * The endermen's blast. The spawners pass a real motion, which the particle keeps with a little
 * drag and no gravity; it steps through its sprites and fades out over its life.
 */
public class AOEBlastParticle extends TextureSheetParticle {
    /**
     * Kept because the tick calls m_108339_ with it again; ButterflyParticle and LaserParticles
     * call m_108335_ only once and keep no such field.
     */
    private final SpriteSet sprites;

    protected AOEBlastParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_172258_ = 0.96F;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_107663_ *= 1.5F;
        // 20 plus nextInt(10), which is 0 to 9, gives 20 to 29; the tick divides by this value.
        this.f_107225_ = 20 + this.f_107223_.nextInt(10);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        // Linear fade: with f_107225_ 25 and f_107224_ 10, 1 - 10/25 = 0.6; the max keeps it at 0
        // once f_107224_ passes f_107225_.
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
            return new AOEBlastParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
