package com.evravan.nmcmobs.blocks;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block whose outline is one fixed union of nine boxes, the same for every state. Its item
 * tooltip gains one grey translated description line ahead of the superclass lines.
 */
public class GryphonNestBlock extends Block {
    /**
     * Coordinates run from -12 to 28, well outside the 0 to 16 span, reaching out on all four
     * horizontal sides. The union is computed once, at class load.
     */
    private static final VoxelShape SHAPE = Stream.of(
        Block.m_49796_(-3.5, 0, -3.5, 19.5, 1, 19.5),
        Block.m_49796_(-1, 0, 19, 17, 4, 28),
        Block.m_49796_(0, 0, 20, 16, 8, 27),
        Block.m_49796_(19, 0, -1, 28, 4, 17),
        Block.m_49796_(20, 0, 0, 27, 8, 16),
        Block.m_49796_(-1, 0, -12, 17, 5, -3),
        Block.m_49796_(0, 0, -12, 16, 8, -5),
        Block.m_49796_(-12, 0, -1, -3, 5, 17),
        Block.m_49796_(-12, 0, 0, -5, 8, 16)
        ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public GryphonNestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        // State, position and context are ignored, so the outline never varies.
        return SHAPE;
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The key combines "description" with the registry name, like the other blocks here.
        tooltip.add(new TranslatableComponent(Util.m_137492_("description", this.getRegistryName())).m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, worldIn, tooltip, flagIn);
    }
}
