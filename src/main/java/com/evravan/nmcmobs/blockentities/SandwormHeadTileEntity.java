package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the two-block sandworm head (on its BOTTOM part), drawn by SandwormHeadBlockRenderer.
 */
public class SandwormHeadTileEntity extends MobHeadTileEntity
{
    public SandwormHeadTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.SANDWORM_HEAD.get(), pos, state, "sandworm_head");
    }
}
