// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private BlockGetter level;
    private Entity entity;
    private Vec3 position = Vec3.f_82478_;

    /** The camera starts at the entity's eye. */
    public void m_90575_(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        this.level = level;
        this.entity = entity;
        this.position = entity.m_146892_();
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

    /** The fluid in the block the camera is in, whatever its level. */
    public FogType m_167685_() {
        FluidState fluid = level.m_6425_(new BlockPos(position));
        return fluid.m_205070_(FluidTags.f_13131_) ? FogType.WATER : fluid.m_205070_(FluidTags.f_13132_) ? FogType.LAVA : FogType.NONE;
    }
}
