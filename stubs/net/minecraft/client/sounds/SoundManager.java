// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

// No audio here: the manager keeps the list of instances that are playing.
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    public boolean m_120403_(SoundInstance sound) {
        return playing.contains(sound);
    }
}
