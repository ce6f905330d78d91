/*
 * Links one LoopingSoundWIP to an EntityDataSound holding a play state and a position.
 * shouldSoundPlay and setSoundPosition only write that data. updateClient reads it on the client
 * to start the sound, keep its position current or stop it, so changes take effect on its next
 * call.
 */
package com.evravan.nmcmobs.entities.sounds.wip;

import com.evravan.nmcmobs.entities.other.EntityDataSound;

import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntitySyncSound {
	
	private LoopingSoundWIP sound;
	private EntityDataSound data;
	
	public EntitySyncSound(EntityDataSound data, LoopingSoundWIP sound) {
		this.sound = sound;
		this.data = data;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void updateClient() {
		// shouldFinish is set from the state before the play checks, so the sound's m_7788_
		// follows the current state even when no start or stop is needed.
		this.sound.setShouldFinish(!data.getState());
		if(this.data.getState()) {
			sound.setPos(data.getPos());
			if(!EntitySoundHelpers.isSoundPlaying(sound)) {
				EntitySoundHelpers.playSound(sound);
			}
		}else {
			if(EntitySoundHelpers.isSoundPlaying(sound)) {
				EntitySoundHelpers.stopSound(sound);
			}
		}
	}
	
	public void forceStopSoundClient() {
		EntitySoundHelpers.stopSound(sound);
	}
	
	public void setSoundPosition(Vec3 pos) {
		this.data.setPosition(pos);
	}
	
	public void shouldSoundPlay(boolean flag) {
		this.data.setState(flag);
	}
	
	public boolean isSoundPlaying() {
		return EntitySoundHelpers.isSoundPlaying(sound);
	}

}
