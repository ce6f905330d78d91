// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class FireworkParticles {
    public static class SparkParticle extends TextureSheetParticle {
        private final SpriteSet sprites;

        SparkParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
            super(level, x, y, z);
            this.sprites = sprites;
            this.f_172258_ = 0.91F;
            this.f_107226_ = 0.1F;
            this.f_107215_ = xSpeed;
            this.f_107216_ = ySpeed;
            this.f_107217_ = zSpeed;
            this.f_107663_ *= 0.75F;
            this.f_107225_ = 48 + f_107223_.nextInt(12);
            m_108339_(sprites);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        /**
         * Only the motion and the age-based sprite advance here; the game's spark also fades its
         * alpha and colour over the second half of its life and can leave trail sparks.
         */
        @Override
        public void m_5989_() {
            super.m_5989_();
            m_108339_(sprites);
        }
    }

    public static class SparkProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public SparkProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed,
                                double zSpeed) {
            SparkParticle particle = new SparkParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
            particle.m_107271_(0.99F);
            return particle;
        }
    }
}
