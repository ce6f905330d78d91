// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;
import net.minecraft.network.FriendlyByteBuf;

public class DustParticleOptions implements ParticleOptions {
    public static final Vector3f f_175788_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(f_175788_, 1.0F);
    public static final ParticleOptions.Deserializer<DustParticleOptions> f_123658_ = (type, buf) ->
            new DustParticleOptions(new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()), buf.readFloat());
    protected final Vector3f f_175789_;
    protected final float f_175790_;

    public DustParticleOptions(Vector3f color, float scale) {
        this.f_175789_ = color;
        this.f_175790_ = Math.max(0.01F, Math.min(4.0F, scale));
    }

    @Override
    public ParticleType<DustParticleOptions> m_6012_() {
        return ParticleTypes.f_123805_;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(f_175789_.m_122239_());
        buf.writeFloat(f_175789_.m_122260_());
        buf.writeFloat(f_175789_.m_122269_());
        buf.writeFloat(f_175790_);
    }
}
