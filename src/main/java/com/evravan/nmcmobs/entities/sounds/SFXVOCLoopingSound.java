/*
 * Pairs two LoopingSound objects so that reset, update, position, volume, duration and the
 * infinite-loop flag reach both, voc first and then sfx. Pitch and the repeat flag are not
 * forwarded here and stay set on each sound separately.
 */
package com.evravan.nmcmobs.entities.sounds;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SFXVOCLoopingSound {
	
	private LoopingSound voc;
	private LoopingSound sfx;
	
    public SFXVOCLoopingSound(LoopingSound sfx, LoopingSound voc) {
    	this.voc=voc;
    	this.sfx=sfx;
    }
    
    public void reset() {
    	voc.reset();
    	sfx.reset();
    }

    
    public void update(Level world) {
		voc.update(world);
		sfx.update(world);
    }
    
    public void shouldLoopInf(boolean b) {
		voc.shouldLoopInf(b);
		sfx.shouldLoopInf(b);
    }
    
	public void setVolume(float soundVolume) {
		voc.setVolume(soundVolume);
		sfx.setVolume(soundVolume);
	}
	
	public void setPos(Vec3 positionVec) {
		voc.setPos(positionVec);
		sfx.setPos(positionVec);
	}
	
	public void setDuration(int d) {
		voc.setDuration(d);
		sfx.setDuration(d);
	}
    
}
