/*
 * Keeps EntitySyncSound objects by name. play, stop and setPosition only write each sound's shared
 * data, and updateClientSound later applies that data on the client. Unknown names are logged at
 * debug level and ignored.
 */
package com.evravan.nmcmobs.entities.sounds.wip;

import com.evravan.nmcmobs.NMCMobs;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.phys.Vec3;

public class EntitySoundHandler {
	
	private Map<String, EntitySyncSound> sounds = new HashMap<>();
	
	private boolean isEntityDead = false;
	
	public void addSound(String name, EntitySyncSound s) {
		// Adding under an existing name replaces the earlier sound.
		this.sounds.put(name, s);
	}
	
	private EntitySyncSound getSound(String name) {
		EntitySyncSound sound = this.sounds.get(name);
		if(sound == null) {
			NMCMobs.LOGGER.debug("No register sound with name : " + name);
			return null;
		}
		return sound;
	}
	
	public void play(String name) {
		EntitySyncSound sound = getSound(name);
		if(sound != null)
			sound.shouldSoundPlay(true);
	}
	
	public void stop(String name) {
		EntitySyncSound sound = getSound(name);
		if(sound != null)
			sound.shouldSoundPlay(false);
	}

	public void setPosition(String name, Vec3 pos) {
		EntitySyncSound sound = getSound(name);
		if(sound != null)
			sound.setSoundPosition(pos);
	}
	
	public void setEntityDead(boolean isEntityDead) {
		this.isEntityDead=isEntityDead;
	}

	public void updateClientSound() {
		for(String key : this.sounds.keySet()) {
			this.sounds.get(key).updateClient();
			// When the entity is marked dead, each sound is stopped right after its normal update,
			// overriding any start that updateClient just made.
			if(this.isEntityDead) this.sounds.get(key).forceStopSoundClient();
		}
	}

}
