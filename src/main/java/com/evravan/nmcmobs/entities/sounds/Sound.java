/*
 * Wraps a SoundEvent with a stored length and the value of world.m_46467_() at its last start.
 * getSoundTime is the difference from that stored value, and isPlaying holds while it is below the
 * length. Before any start, getSoundTime returns Long.MAX_VALUE, so isPlaying is false.
 */
package com.evravan.nmcmobs.entities.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Sound {

	private int DURATION;
	private SoundEvent sound;
	private SoundSource category;
	private long soundPlayStart = Long.MIN_VALUE;
	
	public Sound(int duration, SoundEvent sound, SoundSource category) {
		// The stored length is five less than the given one; for example, 40 becomes 35, so
		// isPlaying turns false that much sooner.
		this.DURATION=duration-5;
		this.sound=sound;
		this.category=category;
	}

	public int getSoundLength() {
		return DURATION;
	}

	public SoundSource getCategory() {
		return category;
	}

	public long getSoundTime(Level world) {
		if (soundPlayStart == Long.MIN_VALUE) return Long.MAX_VALUE;
		return (world.m_46467_()-soundPlayStart);
	}

	public boolean isPlaying(Level world) {
		return (getSoundTime(world)<getSoundLength());
	}

	public void start(Level world, Vec3 pos, float volume, float pitch) {
		world.m_6263_(null, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), this.sound, this.getCategory(), volume, pitch);
		soundPlayStart = world.m_46467_();
	}
	
	public String getSoundName() {
		return sound.getRegistryName().m_135815_();
	}

}
