/*
 * Defines a block backed by a DragonCakeTileEntity, drawn through its model. m_142194_ creates one
 * entity for each placed block. m_142354_ hands the game DragonCakeTileEntity::tick as the ticker,
 * but only for the mod's DRAGON_CAKE type. m_5871_ puts a grey translated description line into
 * the item tooltip.
 */
package com.evravan.nmcmobs.blocks;

import com.evravan.nmcmobs.blockentities.DragonCakeTileEntity;
import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class DragonCakeBlock extends Block implements EntityBlock {
    public DragonCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }

    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new DragonCakeTileEntity(blockPos, blockState);
    }

    @org.jetbrains.annotations.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // The registered type is compared by identity. For any other type the method returns null,
        // so no ticker is attached.
        return blockEntityType == ModTileEntityTypes.DRAGON_CAKE.get()
            ? DragonCakeTileEntity::tick
            : null;
    }
    @Override
    public void m_5871_(ItemStack stack, BlockGetter worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Util.m_137492_ builds the translation key from "description" and the block's registry
        // name. The grey line is added before anything the superclass appends.
        tooltip.add(new TranslatableComponent(Util.m_137492_("description", this.getRegistryName())).m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, worldIn, tooltip, flagIn);
    }
}
