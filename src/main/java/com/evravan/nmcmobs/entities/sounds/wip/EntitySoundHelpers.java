/*
 * Static helpers that check, start and stop a LoopingSoundWIP through the instance returned by
 * Minecraft.m_91087_(). When that instance is null they log at debug level and do nothing, and the
 * check returns false. Starting clears the sound's shouldFinish flag and stopping sets it, so its
 * m_7788_ override agrees with the call.
 */
package com.evravan.nmcmobs.entities.sounds.wip;

import com.evravan.nmcmobs.NMCMobs;

import net.minecraft.client.Minecraft;

public class EntitySoundHelpers {
	
	public static boolean isSoundPlaying(LoopingSoundWIP s) {
		Minecraft mc = Minecraft.m_91087_();
		if(mc==null) {
			NMCMobs.LOGGER.debug("Error check sound playing -> Mc instance null");
			return false;
		}
		return s.m_7801_();
	}

	public static void playSound(LoopingSoundWIP s) {
		Minecraft mc = Minecraft.m_91087_();
		if(mc==null) {
			NMCMobs.LOGGER.debug("Error sound start play -> Mc instance null");
			return;
		}
		Minecraft.m_91087_().m_91106_().m_120367_(s);
		s.setShouldFinish(false);
	}

	public static void stopSound(LoopingSoundWIP s) {
		Minecraft mc = Minecraft.m_91087_();
		if(mc==null) {
			NMCMobs.LOGGER.debug("Error sound stop -> Mc instance null");
			return;
		}
		Minecraft.m_91087_().m_91106_().m_120399_(s);
		s.setShouldFinish(true);
	}
}
