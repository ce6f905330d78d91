/*
 * Replaces gradual body turning: each call sets the mob's body rotation straight to its current
 * yaw, so the body always faces where the mob does.
 */
package com.evravan.nmcmobs.entities.controller;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

public class RotationBodyController extends BodyRotationControl {
    protected Mob entity;
    public RotationBodyController(Mob live) {
        super(live);
        entity = live;
    }
    
    @Override
    public void m_8121_() {
        this.entity.f_20883_ = this.entity.m_146908_();
        // Needed to properly lock the body rotation
    }
}
