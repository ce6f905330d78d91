// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;

// No game window runs here: the instance is plain, with no level, player or screen until a client boot sets them.
public class Minecraft {
    private static Minecraft instance;

    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    private final Window window = new Window(0L);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager(this);
    /**
     * Nothing here changes pause, windowActive or frameTime, so their getters stay false, true and
     * 0, while the game updates all three as it runs.
     */
    private boolean pause;
    private boolean windowActive = true;
    private float frameTime;

    public Minecraft() {
        instance = this;
    }

    /**
     * Makes an instance on the first call; the game's getInstance only returns the one its own
     * start-up built.
     */
    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public void m_91156_(ClientLevel level) {
        this.f_91073_ = level;
        f_91061_.m_107342_(level);
    }

    public Window m_91268_() {
        return window;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public float m_91296_() {
        return frameTime;
    }

    public boolean m_91302_() {
        return windowActive;
    }

    public boolean m_91104_() {
        return pause;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public MusicManager m_91397_() {
        return musicManager;
    }
}
