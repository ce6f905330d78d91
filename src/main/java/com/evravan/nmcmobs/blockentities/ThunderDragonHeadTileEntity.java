package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the thunder dragon head, drawn by ThunderDragonHeadBlockRenderer.
 */
public class ThunderDragonHeadTileEntity extends MobHeadTileEntity
{
    public ThunderDragonHeadTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.THUNDER_DRAGON_HEAD.get(), pos, state, "thunder_dragon_head");
    }
}
