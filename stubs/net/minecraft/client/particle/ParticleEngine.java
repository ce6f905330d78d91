// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    // Keyed by the type object rather than its registry name; the real engine keeps the same one provider per type.
    public final Map<ParticleType<?>, ParticleProvider<?>> f_107293_ = new IdentityHashMap<>();
    public final Map<ParticleType<?>, MutableSpriteSet> f_107289_ = new IdentityHashMap<>();
    public final List<Particle> f_107290_ = new ArrayList<>();
    protected ClientLevel f_107287_;

    public void m_107342_(ClientLevel level) {
        this.f_107287_ = level;
        f_107290_.clear();
    }

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        MutableSpriteSet sprites = new MutableSpriteSet();
        f_107289_.put(type, sprites);
        f_107293_.put(type, registration.m_107419_(sprites));
    }

    /**
     * New particles join the live list at once; the game queues them, moves them in during its
     * next tick, and caps each render type by evicting the oldest.
     */
    public void m_107344_(Particle particle) {
        f_107290_.add(particle);
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) f_107293_.get(options.m_6012_());
        if (provider == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, f_107287_, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            m_107344_(particle);
        }
        return particle;
    }

    public void m_107388_() {
        for (Particle particle : new ArrayList<>(f_107290_)) {
            particle.m_5989_();
            if (!particle.m_107276_()) {
                f_107290_.remove(particle);
            }
        }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    public static class MutableSpriteSet implements SpriteSet {
        private static final TextureAtlasSprite MISSING = new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno"), 0.0F, 1.0F, 0.0F, 1.0F);
        private final List<TextureAtlasSprite> sprites = new ArrayList<>();

        /**
         * With no sprites this stub gives a placeholder, and a lifetime of 0 counts as 1, where
         * the game indexes the list directly and throws; example: 4 sprites, age 10, lifetime 40
         * gives index 10 * 3 / 40 = 0.
         */
        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            if (sprites.isEmpty()) {
                return MISSING;
            }
            return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
        }

        @Override
        public TextureAtlasSprite m_7102_(Random random) {
            if (sprites.isEmpty()) {
                return MISSING;
            }
            return sprites.get(random.nextInt(sprites.size()));
        }
    }
}
