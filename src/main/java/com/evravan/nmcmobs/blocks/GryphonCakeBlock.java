/*
 * A horizontally facing block whose outline is a union of eight boxes. At class load the static
 * initializer precomputes four quarter-turn rotations of that union. m_5940_ then picks one from
 * the FACING value's horizontal index. Placement stores FACING as the opposite of the context
 * direction, and FACING is registered in the state definition so states can hold it. The tooltip
 * gains one grey translated description line.
 */
package com.evravan.nmcmobs.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GryphonCakeBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * The eight boxes are merged pairwise with BooleanOp.f_82695_. The final get() cannot fail
     * because the stream is never empty.
     */
    private static final VoxelShape SHAPE = Stream.of(
            Block.m_49796_(1.5, 0, 2.5, 15.5, 5, 12.5),
            Block.m_49796_(3.5, 0, 0.5, 12.5, 4, 14.5),
            Block.m_49796_(2.5, 0, 3.5, 13.5, 8, 13.5),
            Block.m_49796_(4.5, 6, 2.5, 14.5, 12, 11.5),
            Block.m_49796_(6.5, 7, 11.5, 11.5, 12, 14.5),
            Block.m_49796_(12.5, 9, 5.5, 15.5, 14, 9.5),
            Block.m_49796_(5.5, 10, 4.5, 12.5, 17, 12.5),
            Block.m_49796_(6.5, 14, 6.5, 11.5, 18, 11.5)
            ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    /**
     * Slot 0 is the unrotated union. Slots 1 to 3 start as Shapes.m_83040_() and hold real
     * rotations only after the static block below has run.
     */
    static VoxelShape[] rotatedShapes = new VoxelShape[] { SHAPE, Shapes.m_83040_(), Shapes.m_83040_(), Shapes.m_83040_() };
    static {    
        // Each entry is the previous shape rotated a quarter turn around the vertical axis
        for (int i = 0; i < 3; i++) {
            // A fresh list per pass collects one rotated box for each box of the previous shape.
            List<VoxelShape> tempList = new ArrayList<>();        
            // Each box maps (x, z) to (1 - z, x) with Y unchanged. Example: x 0.1..0.3, z 0.6..0.9
            // becomes x 0.1..0.4, z 0.1..0.3.
            rotatedShapes[i].m_83286_((minX, minY, minZ, maxX, maxY, maxZ) -> tempList.add(Shapes.m_83048_(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX)));
            // Slot i+1 is built from slot i, so the order of passes matters. get() needs at least
            // one box, which holds because SHAPE is non-empty.
            rotatedShapes[i+1] = tempList.stream().reduce(Shapes::m_83110_).get();
        }
    }

    public GryphonCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        // Adding 2 and taking mod 4 shifts by two slots: index 0 picks slot 2, 1 picks 3, 2 picks
        // 0 and 3 picks 1.
        return rotatedShapes[(blockState.m_61143_(FACING).m_122416_() + 2) % 4];
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Without this, states of this block would not carry FACING, which both placement and the
        // outline lookup read or set.
        builder.m_61104_(FACING);
    }

    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        Direction direction = blockPlaceContext.m_8125_();
        // m_122424_ reverses the direction from m_8125_ before it is stored.
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(new TranslatableComponent(Util.m_137492_("description", this.getRegistryName())).m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, worldIn, tooltip, flagIn);
    }
}
