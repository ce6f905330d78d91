package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the ice dragon head, drawn by IceDragonHeadBlockRenderer.
 */
public class IceDragonHeadTileEntity extends MobHeadTileEntity
{
    public IceDragonHeadTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.ICE_DRAGON_HEAD.get(), pos, state, "ice_dragon_head");
    }
}
