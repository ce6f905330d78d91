/*
 * Types blocks for ground pathfinding so that leaves, like air, count as OPEN space rather than
 * floor, letting paths drop through canopies. m_7171_ picks the start node's height from the mob's
 * fluid, ground or falling state, and types its cell through the private getNodeType, which caches
 * results in f_77545_. m_77580_ sweeps a box of cells through m_8086_ into getFloorNode.
 * getFloorNode asks the static getNodeType about a cell and the cell beneath it to decide whether
 * the cell is floor.
 */
package com.evravan.nmcmobs.entities.controller.pathfinder;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;

public class WalkNodeProcessorLeavesList extends WalkNodeEvaluator {

    /**
     * Sets j in one of four ways: climb the fluid passing m_203441_, climb through Blocks.f_49990_
     * or Fluids.f_76193_ when m_77361_() and m_20069_() hold, round the feet height when
     * m_20096_() holds, or else descend to the first block that stops a fall.
     */
    @Override
    public Node m_7171_() {
        BlockPathTypes pathType;
        BlockPos blockpos;
        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();
        int j = Mth.m_14107_(this.f_77313_.m_20186_());
        BlockState blockstate1 = this.f_77312_.m_8055_(blockPos.m_122169_(this.f_77313_.m_20185_(), j, this.f_77313_.m_20189_()));
        if (this.f_77313_.m_203441_(blockstate1.m_60819_())) {
            while (this.f_77313_.m_203441_(blockstate1.m_60819_())) {
                blockstate1 = this.f_77312_.m_8055_(blockPos.m_122169_(this.f_77313_.m_20185_(), ++j, this.f_77313_.m_20189_()));
            }
            // The loop ends on the first block that fails the test, so stepping back lands on the
            // top one that passed: fluid at 62 and 63 with air at 64 gives 63.
            --j;
        } else if (m_77361_() && this.f_77313_.m_20069_()) {
            while (blockstate1.m_60734_() == Blocks.f_49990_ || blockstate1.m_60819_() == Fluids.f_76193_.m_76068_(false)) {
                blockstate1 = this.f_77312_.m_8055_(blockPos.m_122169_(this.f_77313_.m_20185_(), ++j, this.f_77313_.m_20189_()));
            }
            --j;
        } else if (this.f_77313_.m_20096_()) {
            // Adding 0.5 before flooring rounds to the nearest block: feet at 64.7 give 65, and
            // feet at 64.3 give 64.
            j = Mth.m_14107_(this.f_77313_.m_20186_() + (double)0.5f);
        } else {
            // Fall through air, leaves and passable blocks to find the ground below
            blockpos = this.f_77313_.m_142538_();
            // The height check ends the descent once y reaches the minimum build height, so a tall
            // column of air or leaves cannot loop forever.
            while ((this.f_77312_.m_8055_(blockpos).m_60795_() || this.f_77312_.m_8055_(blockpos).m_60734_() instanceof LeavesBlock || this.f_77312_.m_8055_(blockpos).m_60647_(this.f_77312_, blockpos, PathComputationType.LAND)) && blockpos.m_123342_() > this.f_77312_.m_141937_()) {
                blockpos = blockpos.m_7495_();
            }
            // Starts one above the block that halted the descent: stone at 60 under leaves at 61
            // to 63 gives j = 61. Stopping at the minimum build height gives that height plus one.
            j = blockpos.m_7494_().m_123342_();
        }
        BlockPos pos = this.f_77313_.m_142538_();
        pathType = this.getNodeType(this.f_77313_, pos.m_123341_(), j, pos.m_123343_());
        // When m_21439_ of the type at the mob's column is negative, the bounding box corners at
        // height j are tried with m_77646_. The || chain stops at the first that passes, so
        // blockPos still holds that corner when m_77349_ builds the node.
        if (this.f_77313_.m_21439_(pathType) < 0.0f) {
            AABB box = this.f_77313_.m_142469_();
            if (this.m_77646_(blockPos.m_122169_(box.f_82288_, j, box.f_82290_)) || this.m_77646_(blockPos.m_122169_(box.f_82288_, j, box.f_82293_)) || this.m_77646_(blockPos.m_122169_(box.f_82291_, j, box.f_82290_)) || this.m_77646_(blockPos.m_122169_(box.f_82291_, j, box.f_82293_))) {
                Node pathpoint = this.m_77349_(blockPos);
                BlockPos pos1 = pathpoint.m_77288_();
                // The type is taken again at the node's own position, which may differ from the
                // mob's column, and f_77281_ follows from it.
                pathpoint.f_77282_ = this.getNodeType(this.f_77313_, pos1.m_123341_(), pos1.m_123342_(), pos1.m_123343_());
                pathpoint.f_77281_ = this.f_77313_.m_21439_(pathpoint.f_77282_);
                return pathpoint;
            }
        }
        Node pathpoint1 = this.m_5676_(pos.m_123341_(), j, pos.m_123343_());
        BlockPos pos1 = pathpoint1.m_77288_();
        pathpoint1.f_77282_ = this.getNodeType(this.f_77313_, pos1.m_123341_(), pos1.m_123342_(), pos1.m_123343_());
        pathpoint1.f_77281_ = this.f_77313_.m_21439_(pathpoint1.f_77282_);
        return pathpoint1;
    }

    /**
     * computeIfAbsent runs m_7209_ only for a packed position missing from f_77545_, so a cell is
     * typed once while the map keeps its entry.
     */
    private BlockPathTypes getNodeType(Mob entityIn, int x, int y, int z) {
        return this.f_77545_.computeIfAbsent(BlockPos.m_121882_(x, y, z), (packedPos) ->  this.m_7209_(this.f_77312_, x, y, z, entityIn, this.f_77315_, this.f_77316_, this.f_77317_, this.m_77360_(), this.m_77357_()));
    }

    /**
     * Types every cell of the box starting at (x, y, z) with m_8086_ and then m_6603_, and adds
     * each type to nodeTypeEnum. It returns the origin cell's type: a 1 by 2 by 1 box adds two
     * types and returns the one at (x, y, z). A zero size skips the loops and returns nodeType
     * unchanged.
     */
    @Override
    public BlockPathTypes m_77580_(BlockGetter worldIn, int x, int y, int z, int xSize, int ySize, int zSize, boolean canOpenDoorsIn, boolean canEnterDoorsIn, EnumSet<BlockPathTypes> nodeTypeEnum, BlockPathTypes nodeType, BlockPos pos) {
        for(int dx = 0; dx < xSize; ++dx) {
            for(int dy = 0; dy < ySize; ++dy) {
                for(int dz = 0; dz < zSize; ++dz) {
                    int blockX = dx + x;
                    int blockY = dy + y;
                    int blockZ = dz + z;
                    BlockPathTypes pathType = this.m_8086_(worldIn, blockX, blockY, blockZ);
                    pathType = this.m_6603_(worldIn, canOpenDoorsIn, canEnterDoorsIn, pos, pathType);
                    if (dx == 0 && dy == 0 && dz == 0) {
                        nodeType = pathType;
                    }

                    nodeTypeEnum.add(pathType);
                }
            }
        }

        return nodeType;
    }

    /**
     * A fresh mutable position is needed because getFloorNode moves the one it receives.
     */
    @Override
    public BlockPathTypes m_8086_(BlockGetter worldIn, int x, int y, int z) {
        return this.getFloorNode(worldIn, new BlockPos.MutableBlockPos(x, y, z));
    }

    private BlockPathTypes getFloorNode(BlockGetter worldIn, BlockPos.MutableBlockPos pos) {
        int i = pos.m_123341_();
        int j = pos.m_123342_();
        int k = pos.m_123343_();
        BlockPathTypes pathType = getNodeType(worldIn, pos);
        // This keeps the block checked below at or above the minimum build height.
        if (pathType == BlockPathTypes.OPEN && j >= worldIn.m_141937_() + 1) {
            BlockPathTypes pathnodetype1 = getNodeType(worldIn, pos.m_122178_(i, j - 1, k));
            // The cell becomes WALKABLE unless the block below is WALKABLE, OPEN, WATER or LAVA.
            // Air over a BLOCKED block gives WALKABLE, while air over leaves, which type as OPEN,
            // stays OPEN.
            pathType = pathnodetype1 != BlockPathTypes.WALKABLE && pathnodetype1 != BlockPathTypes.OPEN && pathnodetype1 != BlockPathTypes.WATER && pathnodetype1 != BlockPathTypes.LAVA ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
            // These checks pass the hazard type of the block below up to the standing cell. They
            // test distinct values, so at most one applies.
            if (pathnodetype1 == BlockPathTypes.DAMAGE_FIRE) {
                pathType = BlockPathTypes.DAMAGE_FIRE;
            }

            if (pathnodetype1 == BlockPathTypes.DAMAGE_CACTUS) {
                pathType = BlockPathTypes.DAMAGE_CACTUS;
            }

            if (pathnodetype1 == BlockPathTypes.DAMAGE_OTHER) {
                pathType = BlockPathTypes.DAMAGE_OTHER;
            }

            if (pathnodetype1 == BlockPathTypes.STICKY_HONEY) {
                pathType = BlockPathTypes.STICKY_HONEY;
            }
        }

        if (pathType == BlockPathTypes.WALKABLE) {
            // pos was moved down a block for the check beneath, so it is reset to the cell itself
            // before m_77607_ reads it.
            pathType = m_77607_(worldIn, pos.m_122178_(i, j, k), pathType);
        }

        return pathType;
    }

    /**
     * A non-null type from the state's getBlockPathType wins outright. Otherwise air and any
     * LeavesBlock return OPEN, and other blocks go through the ordered checks below, where the
     * first match decides.
     */
    public static BlockPathTypes getNodeType(BlockGetter worldIn, BlockPos pos) {
        BlockState blockstate = worldIn.m_8055_(pos);
        BlockPathTypes type = blockstate.getBlockPathType(worldIn, pos);
        if (type != null) return type;
        Block block = blockstate.m_60734_();
        Material material = blockstate.m_60767_();
        // Leaves count as open space so paths can go through them
        if (!blockstate.m_60795_() && !(blockstate.m_60734_() instanceof LeavesBlock)) {
            // Blocks tagged f_13036_ or matching Blocks.f_50196_ return TRAPDOOR before any other
            // check.
            if (!blockstate.m_204336_(BlockTags.f_13036_) && !blockstate.m_60713_(Blocks.f_50196_)) {
                if (blockstate.m_60713_(Blocks.f_50128_)) {
                    return BlockPathTypes.DAMAGE_CACTUS;
                } else if (blockstate.m_60713_(Blocks.f_50685_)) {
                    return BlockPathTypes.DAMAGE_OTHER;
                } else if (blockstate.m_60713_(Blocks.f_50719_)) {
                    return BlockPathTypes.STICKY_HONEY;
                } else if (blockstate.m_60713_(Blocks.f_50262_)) {
                    return BlockPathTypes.COCOA;
                } else {
                    // Fluid is tested before fire, doors, rails and fences, so from here a block
                    // holding fluid tagged f_13131_ or f_13132_ returns WATER or LAVA even if it
                    // is a door.
                    FluidState fluidstate = worldIn.m_6425_(pos);
                    if (fluidstate.m_205070_(FluidTags.f_13131_)) {
                        return BlockPathTypes.WATER;
                    } else if (fluidstate.m_205070_(FluidTags.f_13132_)) {
                        return BlockPathTypes.LAVA;
                    } else if (isFire(blockstate)) {
                        return BlockPathTypes.DAMAGE_FIRE;
                    } else if (DoorBlock.m_52817_(blockstate) && !blockstate.m_61143_(DoorBlock.f_52727_)) {
                        return BlockPathTypes.DOOR_WOOD_CLOSED;
                    } else if (block instanceof DoorBlock && material == Material.f_76279_ && !blockstate.m_61143_(DoorBlock.f_52727_)) {
                        return BlockPathTypes.DOOR_IRON_CLOSED;
                    } else if (block instanceof DoorBlock && blockstate.m_61143_(DoorBlock.f_52727_)) {
                        return BlockPathTypes.DOOR_OPEN;
                    } else if (block instanceof BaseRailBlock) {
                        return BlockPathTypes.RAIL;
                    } else if (block instanceof LeavesBlock){
                        return BlockPathTypes.LEAVES;
                    } else if (!blockstate.m_204336_(BlockTags.f_13039_) && !blockstate.m_204336_(BlockTags.f_13032_) && (!(block instanceof FenceGateBlock) || blockstate.m_61143_(FenceGateBlock.f_53341_))) {
                        return !blockstate.m_60647_(worldIn, pos, PathComputationType.LAND) ? BlockPathTypes.BLOCKED : BlockPathTypes.OPEN;
                    } else {
                        return BlockPathTypes.FENCE;
                    }
                }
            } else {
                return BlockPathTypes.TRAPDOOR;
            }
        } else {
            return BlockPathTypes.OPEN;
        }
    }

    /**
     * getNodeType uses this to return DAMAGE_FIRE. It is true for the f_13076_ tag, Blocks
     * f_49991_ or f_50450_, or states accepted by CampfireBlock.m_51319_.
     */
    public static boolean isFire(BlockState state) {
        return state.m_204336_(BlockTags.f_13076_) || state.m_60713_(Blocks.f_49991_) || state.m_60713_(Blocks.f_50450_) || CampfireBlock.m_51319_(state);
    }
}
