/*
 * Tracks client sounds by UUID so they can be replaced or stopped later. playSound first stops any
 * sound under the same id. It then starts either a FadableSound that ramps its volume in over 40
 * ticks or a plain positional sound, and records it. stopSound fades out a FadableSound, whose own
 * tick then stops it, or stops a plain sound at once; either way it forgets the id.
 */
package com.evravan.nmcmobs.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SoundUtil {

  /**
   * Holds one sound per id. A new playSound for an id replaces the entry, and stopSound removes
   * it.
   */
  public static Map<UUID, SoundInstance> activeSounds = new HashMap<>();

  public static void playSound(UUID id, double x, double y, double z, SoundEvent soundIn, SoundSource category, float volume, float pitch, boolean repeat, boolean fade) {
    stopSound(id);
    SoundInstance instance;

    if (fade) {
      instance = new FadableSound(soundIn, category, volume, pitch, repeat, x, y, z);
      ((FadableSound)instance).fadeInSound();
    } else {
      // Plain sounds use linear attenuation at the given position, with a repeat delay of 0.
      instance = new SimpleSoundInstance(soundIn.m_11660_(), category, volume, pitch, repeat, 0, SoundInstance.Attenuation.LINEAR, x, y, z, false);
    }

    Minecraft.m_91087_().m_91106_().m_120367_(instance);
    activeSounds.put(id, instance);
  }

  public static void stopSound(UUID id) {
    if (!activeSounds.containsKey(id)) return;

    SoundInstance sound = activeSounds.get(id);

    if (sound instanceof FadableSound) {
      ((FadableSound)sound).fadeOutSound();
    } else {
      Minecraft.m_91087_().m_91106_().m_120399_(sound);
    }

    activeSounds.remove(id);
  }

  @OnlyIn(Dist.CLIENT)
  public static class FadableSound extends AbstractTickableSoundInstance {
    private int fadeSpeed;
    private int fadeInTicks;
    private final float baseVolume;

    public FadableSound(SoundEvent sound, SoundSource category, float volume, float pitch, boolean repeat, double x, double y, double z) {
      super(sound, category);
      this.f_119578_ = repeat;
      this.f_119579_ = 0;
      this.f_119573_ = volume;
      this.baseVolume = volume;
      this.f_119574_ = pitch;
      this.f_119575_ = x;
      this.f_119576_ = y;
      this.f_119577_ = z;
      this.f_119582_ = false;
    }

    /**
     * Each tick, fadeInTicks moves by fadeSpeed, up to a cap of 40. The volume is baseVolume times
     * fadeInTicks/40, passed through Mth.m_14036_ with bounds 0 and 1, so volume 0.8 after 10
     * fade-in ticks gives 0.2. fadeSpeed starts at 0, so the level stays put until fadeInSound or
     * fadeOutSound sets it. Once a fade-out drives fadeInTicks below 0, the next tick calls
     * m_119609_.
     */
    @Override
    public void m_7788_() {
      if (fadeInTicks < 0) {
          m_119609_();
      }
      fadeInTicks += fadeSpeed;
      fadeInTicks = Math.min(fadeInTicks, 40);

      this.f_119573_ = baseVolume * Mth.m_14036_(fadeInTicks / 40F, 0, 1);
    }

    /**
     * From 40, fadeInTicks reaches -1 after 41 ticks, and the stop call happens on the tick after
     * that.
     */
    public void fadeOutSound() {
      fadeInTicks = Math.min(fadeInTicks, 40);
      fadeSpeed = -1;
    }

    /**
     * Starts from the current level, floored at 0. A fade-in during a fade-out therefore carries
     * on from where the volume is instead of starting from silence.
     */
    public void fadeInSound() {
      fadeInTicks = Math.max(0, fadeInTicks);
      fadeSpeed = 1;
    }
  }

}
