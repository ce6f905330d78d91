package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the red skeleton cyclops head; it shares geometry and animations with the blue one.
 */
public class SkeletonCyclopsHeadTileEntityRed extends MobHeadTileEntity
{
    public SkeletonCyclopsHeadTileEntityRed(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_RED.get(), pos, state, "skeleton_cyclops_head");
    }
}
