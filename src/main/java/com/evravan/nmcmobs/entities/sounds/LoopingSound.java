/*
 * Plays an optional intro, a repeated loop and an optional outro by moving through the NONE, IN,
 * LOOP and OUT phases, one step per update call. Each phase waits until its Sound reports it is no
 * longer playing; setPhase then records the next phase and starts its Sound with the shared pos,
 * volume and pitch. The loop restarts until more than loopDuration update calls have been spent in
 * LOOP, or without end while shouldLoopInf is set. setPos has to come before the first update
 * because every start reads pos.
 */
package com.evravan.nmcmobs.entities.sounds;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LoopingSound {

	private Sound soundIn;
	private Sound soundLoop;
	private Sound soundOut;
	
	private SOUND_PHASE phase = SOUND_PHASE.NONE;
	
	private Vec3 pos;
	private int loopDuration = 0;
	private int loopTimer = 0;
	
	private float volume = 1f;
	private float pitch  = 1f;
	
	private int globalTime = 0;
	
	private boolean isDone = false;
	private boolean shouldLoopInf = false;
	private boolean shouldRepeat = false;
	private boolean hasPlayed = false;
	
    public LoopingSound(Sound in, Sound loop, Sound out) {
    	this.soundIn = in;
    	this.soundLoop = loop;
    	this.soundOut = out;
    }
    
    public LoopingSound(Sound in, Sound loop, Sound out, int duration) {
    	this(in, loop, out);
    	setDuration(duration);
    }
    
    public void setDuration(int duration) {
    	this.loopDuration = duration;
    }
    
    public void reset() {
    	this.loopTimer = 0;
    	this.globalTime = 0;
    	phase = SOUND_PHASE.NONE;
    	this.isDone = false;
    	this.hasPlayed = false;
    }
    
	private void init(Level world) {
		this.loopTimer = 0;
		this.globalTime = 0;
		// Once a run has played, it stays done while shouldRepeat is false; only the public
		// reset() clears hasPlayed so it can run again.
		this.isDone = !shouldRepeat && hasPlayed;
		if(this.isDone)
			return;
		this.hasPlayed = true;
		if(this.soundIn == null) {
			this.setPhase(world, SOUND_PHASE.LOOP);
		}else {
			this.setPhase(world, SOUND_PHASE.IN);
		}
	}

	private void initLoop(Level world) {
		if(!this.soundIn.isPlaying(world)) {
			this.setPhase(world, SOUND_PHASE.LOOP);
		}
	}

	private void initEnd(Level world) {
		// Counts update calls in LOOP, but the limit is only checked once the current loop Sound
		// has ended, so the last repetition can run past loopDuration.
		this.loopTimer++;
		if(!this.soundLoop.isPlaying(world)) {
			if(this.loopTimer > this.loopDuration &&!this.shouldLoopInf) {
				if(this.soundOut == null) {
					this.setPhase(world, SOUND_PHASE.NONE);
				}else {
					this.setPhase(world, SOUND_PHASE.OUT);
				}
			}else {
				this.soundLoop.start(world, pos, volume, pitch);
			}
		}
	}

	private void reset(Level world) {
		if(!this.soundOut.isPlaying(world)) {
			this.setPhase(world, SOUND_PHASE.NONE);
		}
	}

	public void update(Level world) {
		this.globalTime++;
    	// Separate ifs rather than else-if let one call pass through several phases: with no
    	// intro, init sets LOOP and initEnd runs at once, so loopTimer is already 1 after the
    	// first update.
    	if(phase == SOUND_PHASE.NONE) {
    		init(world);
    	}
    	if(phase == SOUND_PHASE.IN) {
    		initLoop(world);
    	}
    	if(phase == SOUND_PHASE.LOOP) {
    		initEnd(world);
    	}
    	if(phase == SOUND_PHASE.OUT) {
    		reset(world);
    	}
    }
	
	public void shouldLoopInf(boolean flag) {
		this.shouldLoopInf = flag;
	}
	
	public void setVolume(float volume) {
		this.volume = volume;
	}
	
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	
	public void setPos(Vec3 pos) {
		this.pos = pos;
	}
	
	public void setPhase(Level world, SOUND_PHASE phase) {
        this.phase = phase;
        
    	if(phase == SOUND_PHASE.IN) {
    		this.soundIn.start(world, pos, volume, pitch);
    	}else if(phase == SOUND_PHASE.LOOP) {
    		this.soundLoop.start(world, pos, volume, pitch);
    	}else if(phase == SOUND_PHASE.OUT) {
    		this.soundOut.start(world, pos, volume, pitch);
    	}else if(phase == SOUND_PHASE.NONE) {
    		// NONE marks the run done, but init recomputes isDone on the next update, so with
    		// shouldRepeat the whole sequence starts again straight away.
    		this.isDone = true;
    	}
	}
	
	/**
	 * The lengths of the Sounds that are present must fit strictly inside time; for example,
	 * lengths 20, 30 and 10 sum to 60, so time must be at least 61.
	 */
	public boolean hasTimeToPlay(int time) {
		int minLoopTime = soundLoop.getSoundLength();
		if(soundIn != null)
			minLoopTime += soundIn.getSoundLength();
		if(soundOut != null)
			minLoopTime += soundOut.getSoundLength();
		return minLoopTime < time;
	}
	
	public boolean shouldContinueToPlay(int time) {
		return !isDone() && hasTimeToPlay(time);
	}
	
	public void setShouldRepeat(boolean shouldRepeat) {
		this.shouldRepeat = shouldRepeat;
	}
	
	public SOUND_PHASE getPhase() {
		return phase;
	}
	
	public Sound getSoundLoop() {
		return this.soundLoop;
	}
	
	public Sound getSoundIn() {
		return this.soundIn;
	}
	
	public Sound getSoundOut() {
		return this.soundOut;
	}
	
	public int getLoopDuration() {
		return loopDuration;
	}
	
	public boolean isDone() {
		return isDone;
	}
	
	public int getPassedTime() {
		return globalTime;
	}
	
	public enum SOUND_PHASE { NONE, IN, LOOP, OUT }
	
}
