/*
 * Counts update calls and, each time the count reaches duration, gives a 1-in-luck chance of
 * handing the sound at the entity's mid-height to its level. A success restarts the count at zero.
 * After a failure the count passes duration and is rewound to luck steps below it, so the next
 * roll comes luck+1 calls later.
 */
package com.evravan.nmcmobs.entities.sounds;

import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

public class AmbientSound {

	private int tick;
	private int duration;
	private SoundEvent sound;
	private int luck = 0;//Choose the luck of the event to play
	private LivingEntity entity;
	private float volume = 1f;
	
	public AmbientSound(LivingEntity entity, int duration, SoundEvent sound, int luck) {
		this.duration = duration;
		this.sound = sound;
		this.luck = luck;
		this.entity = entity;
		this.tick = duration;
		// Clamped to at least 1 because nextInt needs a positive bound, and luck 1 makes every
		// roll succeed.
		if(this.luck <= 0) this.luck = 1;
	}
	
	public void setVolume(float volume) {
		this.volume = volume;
	}
	
	public void update() {
		if(tick > duration) tick = duration - luck;
		tick++;
		if(tick == duration && this.entity.f_19853_.f_46441_.nextInt(luck) == 0) {
			this.entity.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_() + (entity.m_20206_()/2.0F), entity.m_20189_(), sound, entity.m_5720_(), volume, NMCUtility.getRandomPitch());
			tick = 0;
		}
	}
}
