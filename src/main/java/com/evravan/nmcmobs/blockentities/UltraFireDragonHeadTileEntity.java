package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the ultra fire dragon head, drawn by UltraFireDragonHeadBlockRenderer.
 */
public class UltraFireDragonHeadTileEntity extends MobHeadTileEntity
{
    public UltraFireDragonHeadTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.ULTRA_FIRE_DRAGON_HEAD.get(), pos, state, "ultra_fire_dragon_head");
    }
}
