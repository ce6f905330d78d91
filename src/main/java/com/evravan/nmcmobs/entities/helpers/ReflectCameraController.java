/*
 * Drives a client camera effect for the local player under LASER_REFLECTION. The first
 * camera-setup event with the effect saves the current camera type and sets the starting offsets.
 * Later events ease the offsets toward (1, 1) and force THIRD_PERSON_BACK. When the effect ends,
 * the camera slides back at twice the speed and the saved view is restored. isRunning and the
 * positions carry over between events, so one instance must see every event, and nothing changes
 * while mc.m_91104_() is true.
 */
package com.evravan.nmcmobs.entities.helpers;

import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class ReflectCameraController {
    private float currentPositionX = 0;
    private float currentPositionY = 0;
    private float motionSpeedX = 0.1f;
    private float motionSpeedY = 0.1f;
    private boolean isRunning = false;
    private CameraType oldView = CameraType.FIRST_PERSON;
    private Minecraft mc = Minecraft.m_91087_();

    public ReflectCameraController() {

    }

    public void update(EntityViewRenderEvent.CameraSetup event) {
        LocalPlayer player = mc.f_91074_;
        if (mc.m_91104_()) {
            return;
        }
        if (!player.m_21023_(ModEffects.LASER_REFLECTION.get())) {
            if (isRunning) {
                // Doubling the speed makes the exit twice as fast as the approach; X grows by 0.04
                // per full partial tick.
                currentPositionX += (motionSpeedX * event.getPartialTicks() * 2);
                currentPositionY -= (motionSpeedY * event.getPartialTicks() * 2);
                event.getCamera().m_90568_(currentPositionX, currentPositionY, 0);
                // Starting from first person, X must climb back past 3. From any other view the
                // threshold is 0, and X was clamped to at least 1, so the first exit event already
                // resets.
                if (currentPositionX > (oldView == CameraType.FIRST_PERSON ? 3 : 0)) {
                    reset();
                }
            }
        } else if (isRunning != true) {
            init();
        } else {
            currentPositionX -= (motionSpeedX * event.getPartialTicks());
            currentPositionY += (motionSpeedY * event.getPartialTicks());
            // X starts at 3 (or 0) and Y at 0.5. X is held at least 1 and Y at most 1, so both
            // settle at 1.
            currentPositionX = Math.max(currentPositionX, 1);
            currentPositionY = Math.min(currentPositionY, 1);
            mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
            event.getCamera().m_90568_(currentPositionX, currentPositionY, 0);
        }

    }

    private void init() {
        oldView = mc.f_91066_.m_92176_();
        currentPositionX = oldView == CameraType.FIRST_PERSON ? 3 : 0;
        currentPositionY = 0.5f;
        motionSpeedX = 0.020f;
        motionSpeedY = 0.010f;
        isRunning = true;
    }

    private void reset() {
        isRunning = false;
        mc.f_91066_.m_92157_(oldView);
    }
}
