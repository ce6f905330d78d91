// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.particle;

/**
 * These constants only name themselves, while the game's ones also set up and finish the drawing
 * state for their batch.
 */
public interface ParticleRenderType {
    ParticleRenderType f_107429_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "TERRAIN_SHEET";
        }
    };
    ParticleRenderType f_107430_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_OPAQUE";
        }
    };
    ParticleRenderType f_107431_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };
    ParticleRenderType f_107432_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_LIT";
        }
    };
    ParticleRenderType f_107433_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "CUSTOM";
        }
    };
    ParticleRenderType f_107434_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "NO_RENDER";
        }
    };
}
