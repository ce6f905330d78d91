// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position = Vec3.f_82478_;
    private FogType fluidInCamera;

    public void m_90575_(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        this.entity = entity;
        this.position = entity.m_20182_();
    }

    public void m_90568_(double distanceOffset, double verticalOffset, double horizontalOffset) {
        this.position = new Vec3(position.f_82479_ + distanceOffset, position.f_82480_ + verticalOffset, position.f_82481_ + horizontalOffset);
    }

    public Vec3 m_90583_() {
        return position;
    }

    public Entity m_90592_() {
        return entity;
    }

    public FogType m_167685_() {
        return fluidInCamera;
    }
}
