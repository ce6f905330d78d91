// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface CollisionGetter extends BlockGetter {
    default boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        VoxelShape shape = state.m_60742_(this, pos, context);
        return shape.m_83281_() || this.m_5450_(null, shape.m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    }

    default boolean m_5450_(Entity except, VoxelShape shape) {
        return true;
    }

    default boolean m_45786_(Entity entity) {
        return this.m_45756_(entity, entity.m_142469_());
    }

    /**
     * Tests only block shapes in the cells the box spans; the game also checks colliding entities,
     * the world border, and one extra cell for blocks taller than one.
     */
    default boolean m_45756_(Entity entity, AABB box) {
        CollisionContext context = entity == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(entity);
        int minX = Mth.m_14107_(box.f_82288_);
        int maxX = Mth.m_14107_(box.f_82291_);
        int minY = Mth.m_14107_(box.f_82289_);
        int maxY = Mth.m_14107_(box.f_82292_);
        int minZ = Mth.m_14107_(box.f_82290_);
        int maxZ = Mth.m_14107_(box.f_82293_);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AABB b : this.m_8055_(pos).m_60742_(this, pos, context).m_83299_()) {
                        if (b.m_82386_(x, y, z).m_82381_(box)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
