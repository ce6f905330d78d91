// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundSource f_119571_;
    protected final ResourceLocation f_119570_;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    protected boolean f_119582_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source) {
        this(sound.m_11660_(), source);
    }

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
        this.f_119570_ = location;
        this.f_119571_ = source;
    }

    /**
     * Only the location can be read here; volume, pitch, position and looping have no getters,
     * unlike Minecraft's SoundInstance.
     */
    @Override
    public ResourceLocation m_7904_() {
        return f_119570_;
    }

    @Override
    public String toString() {
        return "SoundInstance[" + f_119570_ + "]";
    }
}
