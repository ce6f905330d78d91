package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the fire dragon head, drawn by FireDragonHeadBlockRenderer.
 */
public class FireDragonHeadTileEntity extends MobHeadTileEntity
{
    public FireDragonHeadTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.FIRE_DRAGON_HEAD.get(), pos, state, "fire_dragon_head");
    }
}
