package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the blue skeleton cyclops head; it shares geometry and animations with the red one.
 */
public class SkeletonCyclopsHeadTileEntityBlue extends MobHeadTileEntity
{
    public SkeletonCyclopsHeadTileEntityBlue(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_BLUE.get(), pos, state, "skeleton_cyclops_head");
    }
}
