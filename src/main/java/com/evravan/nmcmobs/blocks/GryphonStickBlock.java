package com.evravan.nmcmobs.blocks;

import com.evravan.nmcmobs.blockentities.GryphonStickTileEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block backed by GryphonStickTileEntity, with one entity created per placement. Its render
 * shape is ENTITYBLOCK_ANIMATED rather than MODEL. Its outline is a single fixed column box, and
 * unlike DragonCakeBlock it supplies no ticker.
 */
public class GryphonStickBlock extends Block implements EntityBlock {
    /**
     * A column 3 wide on X and Z and 0 to 16 tall. Spanning 6 to 9 puts its centre at 7.5, half a
     * unit off 8.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(6, 0, 6, 9, 16, 9);

    public GryphonStickBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // A new entity on each call, for the given position and state.
        return new GryphonStickTileEntity(blockPos, blockState);
    }
    
    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        // The same box for every state and context.
        return SHAPE;
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // A grey translated description line is added before the superclass tooltip lines.
        tooltip.add(new TranslatableComponent(Util.m_137492_("description", this.getRegistryName())).m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, worldIn, tooltip, flagIn);
    }
}
