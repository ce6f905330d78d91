package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the laser shark head, drawn by SharkLaserHeadBlockRenderer.
 */
public class SharkLaserHeadTileEntity extends MobHeadTileEntity
{
    public SharkLaserHeadTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.SHARK_LASER_HEAD.get(), pos, state, "shark_laser_head");
    }
}
