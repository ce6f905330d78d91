/*
 * A tickable sound instance whose m_7788_ override copies the latest pos into f_119575_, f_119576_
 * and f_119577_ while shouldFinish is false, and calls m_119609_ once it is true.
 */
package com.evravan.nmcmobs.entities.sounds.wip;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public class LoopingSoundWIP extends AbstractTickableSoundInstance {
    private boolean shouldFinish = false;
    private Vec3 pos;

    public LoopingSoundWIP(SoundEvent soundIn, SoundSource categoryIn) {
        super(soundIn, categoryIn);
    }

    public void setShouldFinish(boolean shouldFinish) {
        this.shouldFinish = shouldFinish;
    }
    
    public void setPos(Vec3 pos) {
        this.pos=pos;
    }
    
    public void setVolume(float v) {
        this.f_119573_ = v;
    }
    
    public void sePitch(float p) {
        this.f_119574_ = p;
    }

    @Override
    public void m_7788_() {
        // A null pos skips even the shouldFinish check, so a finish request has no effect here
        // until a position has been set.
        if (pos==null) return;
        if (!shouldFinish) {
            this.f_119575_ = (float) pos.m_7096_();
        	this.f_119576_ = (float) pos.m_7098_();
        	this.f_119577_ = (float) pos.m_7094_();
        } else {
            this.m_119609_();
        }
    }

}
