/*
 * Keeps the settings for a sweep around a center point: caster, start and end vertical offsets,
 * start and end angles, duration, radius and a tick counter. update() adds one to the counter on
 * each call. The private helpers turn the counter's fraction of rayTime into an angle and fan a
 * set of angles out around it.
 */
package com.evravan.nmcmobs.entities.helpers;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class CircleRayTracing {
    private LivingEntity caster;
    private float startOffsetY = 0;
    private float endOffsetY = 0;
    private float totalOffsetY;
    private float startAngle = 0;
    private float endAngle = 0;
    private float totalAngle;
    private int rayTimer = 0;
    private int rayTime = 0;
    private float radius = 0;
    private Vec3 center;

    public CircleRayTracing(@Nonnull LivingEntity caster, float startOffsetY, float endOffsetY, float startAngle, float endAngle, int rayTime, Vec3 center, float radius) {
        this.caster = caster;
        this.startOffsetY = startOffsetY;
        this.endOffsetY = endOffsetY;
        // The span is end minus start and can be negative; start 2 and end 0.5 give -1.5.
        this.totalOffsetY = endOffsetY - startOffsetY;

        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.totalAngle = endAngle - startAngle;
        this.rayTime = rayTime;
        this.center = center;
        this.radius = radius;
    }

    public void update() {
        this.rayTimer++;
    }

    private void updateRayTrace() {
        int step = 5;
        int marge = 30;
        // The float cast keeps the division from truncating; rayTimer 10 of rayTime 20 gives 0.5.
        float currentRotation = calculateAngle((float) this.rayTimer / this.rayTime);
        // Walks the offsets from -30 to 30 in steps of 5, which is 13 angles centred on the
        // current rotation.
        for (int i = -marge; i <= marge; i += step) {
            applyRayTrace(currentRotation + i);
        }
    }

    private float calculateAngle(float percent) {
        float rotation = this.caster.m_146908_();
        float startRotation = rotation - (rayTime / 2);
        return (startRotation + (float) rayTime * percent);
    }

    private void applyRayTrace(float angle) {
        this.center.m_82549_(Vec3.m_82498_(0, angle).m_82490_(radius).m_82520_(0, 1.5, 0));
    }
}
