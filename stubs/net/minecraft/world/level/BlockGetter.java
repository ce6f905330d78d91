// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    /**
     * Fixed to a 384-block height from -64 here; in the game each level supplies its own height.
     */
    default int m_141928_() {
        return 384;
    }

    default int m_141937_() {
        return -64;
    }

    default int m_151558_() {
        return this.m_141937_() + this.m_141928_();
    }

    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        Vec3 delta = to.m_82546_(from);
        double length = delta.m_82553_();
        Direction miss = Direction.m_122372_((float) delta.f_82479_, (float) delta.f_82480_, (float) delta.f_82481_);
        if (length < 1.0E-7D) {
            return BlockHitResult.m_82426_(to, miss, new BlockPos(to));
        }
        // Sampling every 0.05 blocks, unlike the game's exact block-by-block walk, can miss a
        // block whose shape the ray only grazes between samples.
        int steps = (int) Math.ceil(length / 0.05D);
        BlockPos last = null;
        // As the host's shapes: a ray that starts inside a block's shape hits that block where it starts.
        Vec3 inside = from.m_82549_(delta.m_82490_(0.001D));
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos(p);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            BlockState state = this.m_8055_(pos);
            VoxelShape shape = context.m_45694_(state, this, pos);
            if (context.m_45698_(state.m_60819_())) {
                shape = Shapes.m_83144_();
            }
            for (AABB box : shape.m_83299_()) {
                AABB moved = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                if (moved.m_82390_(inside)) {
                    return new BlockHitResult(inside, miss.m_122424_(), pos, true);
                }
                Optional<Vec3> hit = moved.m_82371_(from, to);
                if (hit.isPresent()) {
                    return new BlockHitResult(hit.get(), miss.m_122424_(), pos, false);
                }
            }
        }
        return BlockHitResult.m_82426_(to, miss, new BlockPos(to));
    }
}
