// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundSource;

public class MusicManager {
    private final Minecraft minecraft;
    public SoundInstance f_120179_;

    public MusicManager(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_120184_(Music music) {
        // Unlike Minecraft, no missing-sound check or song delay applies here; every call makes
        // and plays a new instance.
        f_120179_ = new SimpleSoundInstance(music.getEvent().m_11660_(), SoundSource.MUSIC, 1.0F, 1.0F, false, 0,
            SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
        minecraft.m_91106_().m_120367_(f_120179_);
    }

    public void m_120186_() {
        if (f_120179_ != null) {
            minecraft.m_91106_().m_120399_(f_120179_);
            f_120179_ = null;
        }
    }

    public boolean m_120187_(Music music) {
        return f_120179_ != null && music.getEvent().m_11660_().equals(f_120179_.m_7904_());
    }
}
