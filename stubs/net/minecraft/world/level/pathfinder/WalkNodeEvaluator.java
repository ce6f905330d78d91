// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.pathfinder;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class WalkNodeEvaluator extends NodeEvaluator {
    protected final Long2ObjectMap<BlockPathTypes> f_77545_ = new Long2ObjectOpenHashMap<>();

    @Override
    public void m_6028_(BlockGetter level, Mob mob) {
        super.m_6028_(level, mob);
        this.f_77545_.clear();
    }

    @Override
    public void m_6802_() {
        this.f_77545_.clear();
        super.m_6802_();
    }

    @Override
    public Node m_7171_() {
        // The start is the mob's block position as it is; Minecraft adjusts the start node when
        // the mob is in water or off the ground.
        BlockPos pos = this.f_77313_.m_142538_();
        Node node = this.m_77349_(pos);
        node.f_77282_ = this.m_8086_(this.f_77312_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        node.f_77281_ = this.f_77313_.m_21439_(node.f_77282_);
        return node;
    }

    protected boolean m_77646_(BlockPos pos) {
        BlockPathTypes type = this.m_8086_(this.f_77312_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        return type != BlockPathTypes.OPEN && this.f_77313_.m_21439_(type) >= 0.0F;
    }

    @Override
    public BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob, int xSize, int ySize, int zSize,
            boolean canOpenDoors, boolean canPassDoors) {
        EnumSet<BlockPathTypes> found = EnumSet.noneOf(BlockPathTypes.class);
        BlockPathTypes type = this.m_77580_(level, x, y, z, xSize, ySize, zSize, canOpenDoors, canPassDoors, found, BlockPathTypes.BLOCKED, mob.m_142538_());
        if (found.contains(BlockPathTypes.FENCE)) {
            return BlockPathTypes.FENCE;
        }
        BlockPathTypes worst = BlockPathTypes.BLOCKED;
        for (BlockPathTypes candidate : found) {
            if (mob.m_21439_(candidate) < 0.0F) {
                return candidate;
            }
            if (mob.m_21439_(candidate) >= mob.m_21439_(worst)) {
                worst = candidate;
            }
        }
        return type == BlockPathTypes.OPEN && mob.m_21439_(worst) == 0.0F && xSize <= 1 ? BlockPathTypes.OPEN : worst;
    }

    public BlockPathTypes m_77580_(BlockGetter level, int x, int y, int z, int xSize, int ySize, int zSize, boolean canOpenDoors,
            boolean canEnterDoors, EnumSet<BlockPathTypes> found, BlockPathTypes type, BlockPos mobPos) {
        for (int i = 0; i < xSize; ++i) {
            for (int j = 0; j < ySize; ++j) {
                for (int k = 0; k < zSize; ++k) {
                    BlockPathTypes here = this.m_6603_(level, canOpenDoors, canEnterDoors, mobPos, this.m_8086_(level, x + i, y + j, z + k));
                    if (i == 0 && j == 0 && k == 0) {
                        type = here;
                    }
                    found.add(here);
                }
            }
        }
        return type;
    }

    /**
     * Minecraft also turns a rail into UNPASSABLE_RAIL here when the mob is not standing on rails;
     * this stub never yields that type.
     */
    protected BlockPathTypes m_6603_(BlockGetter level, boolean canOpenDoors, boolean canEnterDoors, BlockPos mobPos, BlockPathTypes type) {
        if (type == BlockPathTypes.DOOR_WOOD_CLOSED && canOpenDoors && canEnterDoors) {
            return BlockPathTypes.WALKABLE_DOOR;
        }
        if (type == BlockPathTypes.DOOR_OPEN && !canEnterDoors) {
            return BlockPathTypes.BLOCKED;
        }
        return type;
    }

    @Override
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        // Only open, water, lava, blocked and walkable come out here; Minecraft also yields fence,
        // door, fire, damage and danger types, and it checks the floor against the level's minimum
        // build height rather than y >= 1.
        BlockPathTypes type = classify(level, new BlockPos(x, y, z));
        if (type == BlockPathTypes.OPEN && y >= 1) {
            BlockPathTypes below = classify(level, new BlockPos(x, y - 1, z));
            if (below != BlockPathTypes.OPEN && below != BlockPathTypes.WATER && below != BlockPathTypes.LAVA) {
                type = BlockPathTypes.WALKABLE;
            }
        }
        return type;
    }

    public static BlockPathTypes m_77607_(BlockGetter level, BlockPos.MutableBlockPos pos, BlockPathTypes type) {
        return type;
    }

    private static BlockPathTypes classify(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return BlockPathTypes.OPEN;
        }
        FluidState fluid = level.m_6425_(pos);
        if (fluid.m_205070_(FluidTags.f_13131_)) {
            return BlockPathTypes.WATER;
        }
        if (fluid.m_205070_(FluidTags.f_13132_)) {
            return BlockPathTypes.LAVA;
        }
        return BlockPathTypes.BLOCKED;
    }
}
