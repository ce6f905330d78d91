/*
 * A single block class serves several mob heads, which are told apart by the registered block a
 * state belongs to. Each state carries FACING, WATERLOGGED and PART. Only a BOTTOM gets a block
 * entity, chosen in m_142194_, and m_142354_ hands out the matching static tick. Placement picks a
 * horizontal facing the head can stay on, and for the sandworm head m_6402_ adds a TOP one block
 * in front. m_7898_ ties the head to the block behind it, m_7417_ turns the head into
 * Blocks.f_50016_ when that support fails, and m_5707_ with destroyParts clears the BOTTOM behind
 * a broken TOP.
 */
package com.evravan.nmcmobs.blocks;

import com.evravan.nmcmobs.blockentities.FireDragonHeadTileEntity;
import com.evravan.nmcmobs.blockentities.IceDragonHeadTileEntity;
import com.evravan.nmcmobs.blockentities.SandwormHeadTileEntity;
import com.evravan.nmcmobs.blockentities.SharkLaserHeadTileEntity;
import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityBlue;
import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityRed;
import com.evravan.nmcmobs.blockentities.ThunderDragonHeadTileEntity;
import com.evravan.nmcmobs.blockentities.UltraFireDragonHeadTileEntity;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class MobHeadsBlock extends Block implements EntityBlock, IIndestructibleItemBlock {

    /**
     * PART splits a two-block head into its BOTTOM and TOP halves. The default is BOTTOM, and only
     * m_6402_ sets TOP, and only for the sandworm head, so every other head stays a single BOTTOM.
     */
    public static final EnumProperty<MobHeadPart> PART = EnumProperty.m_61587_("mob_heads_block_part", MobHeadPart.class);
    /**
     * FACING points away from the supporting block. m_7898_ looks at the block opposite FACING,
     * while the sandworm TOP sits at pos offset by FACING.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public MobHeadsBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                .m_60978_(1.0f)
                .m_60955_()
                .m_60918_(SoundType.f_56726_));
        // The default state is not waterlogged and is a BOTTOM part. FACING keeps whatever value
        // the state definition starts with, but m_5573_ sets it on every state it returns.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_())
                .m_61124_(WATERLOGGED, (Boolean) false))
                .m_61124_(PART, MobHeadPart.BOTTOM));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {

        // A TOP half never gets a block entity, so a sandworm head has a single block entity at
        // its BOTTOM, and only that half ticks.
        if (state.m_61143_(PART) == MobHeadPart.TOP)
            return null;
        // The chain compares the state's block to each registered head by identity. A block
        // missing from the list gets null, just like a TOP.
        if (state.m_60734_() == ModBlocks.FIRE_DRAGON_HEAD.get()) {
            return new FireDragonHeadTileEntity(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.ICE_DRAGON_HEAD.get()) {
            return new IceDragonHeadTileEntity(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.SANDWORM_HEAD.get()) {
            return new SandwormHeadTileEntity(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get()) {
            return new SkeletonCyclopsHeadTileEntityBlue(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get()) {
            return new SkeletonCyclopsHeadTileEntityRed(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.SHARK_LASER_HEAD.get()) {
            return new SharkLaserHeadTileEntity(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.THUNDER_DRAGON_HEAD.get()) {
            return new ThunderDragonHeadTileEntity(pos, state);
        }
        else if (state.m_60734_() == ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get()) {
            return new UltraFireDragonHeadTileEntity(pos, state);
        }
        return null;
    }

    /**
     * Returns the tick method of the head block entity matching the given type, or null if none matches.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level worldIn, BlockState state, BlockEntityType<T> type)
    {
        // The ticker is picked from the block entity type alone, so this chain and the one in
        // m_142194_ must name the same heads.
        if (type == ModTileEntityTypes.FIRE_DRAGON_HEAD.get())
            return FireDragonHeadTileEntity::tick;
        else if (type == ModTileEntityTypes.ICE_DRAGON_HEAD.get())
            return IceDragonHeadTileEntity::tick;
        else if (type == ModTileEntityTypes.SANDWORM_HEAD.get()) 
            return SandwormHeadTileEntity::tick;
        else if (type == ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_BLUE.get())
            return SkeletonCyclopsHeadTileEntityBlue::tick;
        else if (type == ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_RED.get())
        return SkeletonCyclopsHeadTileEntityRed::tick;
        else if (type == ModTileEntityTypes.SHARK_LASER_HEAD.get())
        return SharkLaserHeadTileEntity::tick;
        else if (type == ModTileEntityTypes.THUNDER_DRAGON_HEAD.get())
            return ThunderDragonHeadTileEntity::tick;
        else if (type == ModTileEntityTypes.ULTRA_FIRE_DRAGON_HEAD.get())
            return UltraFireDragonHeadTileEntity::tick;
        else 
            return null;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = m_49966_();
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        LevelReader iworldreader = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        // m_6232_ gives the context's candidate directions in order, and the first horizontal one
        // whose state passes m_60710_ wins.
        Direction[] adirection = context.m_6232_();

        for (Direction direction : adirection) {
            // Vertical candidates are skipped, so FACING is always horizontal.
            if (direction.m_122434_().m_122479_()) {
                // The head faces away from the chosen direction. For example, a candidate of north
                // gives FACING south, and m_7898_ then checks the block to the north.
                Direction direction1 = direction.m_122424_();
                blockstate = blockstate.m_61124_(FACING, direction1);
                if (blockstate.m_60710_(iworldreader, blockpos)) {
                    // WATERLOGGED is set only on this path. It is true when the fluid at the
                    // target position is Fluids.f_76193_ itself.
                    return frontReplaceable(context, blockstate.m_61124_(WATERLOGGED, Boolean.valueOf(fluidstate.m_76152_() == Fluids.f_76193_)));
                }
            }
        }

        // When no horizontal candidate works, the head takes the opposite of m_8125_ without
        // another m_60710_ check, and WATERLOGGED stays at its default of false.
        return frontReplaceable(context, m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()));
    }

    @Nullable
    private BlockState frontReplaceable(BlockPlaceContext context, BlockState state) {
        // Only the sandworm head needs room in front for its TOP. If the block at pos offset by
        // FACING fails m_60629_ for this context, null is returned instead of a state.
        if (this == ModBlocks.SANDWORM_HEAD.get() && !context.m_43725_()
                .m_8055_(context.m_8083_().m_142300_(state.m_61143_(FACING))).m_60629_(context)) {
            return null;
        }
        return state;
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn,
            BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            // A waterlogged head schedules a tick of Fluids.f_76193_ on every neighbour update,
            // after that fluid's m_6718_ delay.
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        // Only an update from the side behind the head can detach it. With FACING north, the
        // facing argument is south and its opposite equals FACING, so if m_60710_ now fails, the
        // head becomes the default state of Blocks.f_50016_. Updates from other sides go to super.
        return facing.m_122424_() == stateIn.m_61143_(FACING)
                && !stateIn.m_60710_(worldIn, currentPos) ? Blocks.f_50016_.m_49966_()
                        : super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rotated; PART and WATERLOGGED stay unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation for the current FACING and applied through
        // m_60717_.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property this block reads with m_61143_ or sets with m_61124_ must be registered
        // here.
        builder.m_61104_(FACING, WATERLOGGED, PART);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos) {
        // Support comes from the block behind the head, at pos offset opposite FACING. The result
        // is m_76333_ of that block's material.
        return worldIn.m_8055_(pos.m_142300_(state.m_61143_(FACING).m_122424_()))
                .m_60767_()
                .m_76333_();
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer,
            ItemStack stack) {
        if (!worldIn.f_46443_) {
            BlockPos blockpos = pos.m_142300_(state.m_61143_(FACING));
            // The sandworm head takes two blocks: its top part goes in front of the placed one
            if (state.m_60734_() == ModBlocks.SANDWORM_HEAD.get()) {
                // The TOP is the placed state with only PART changed, so it keeps the same FACING
                // and WATERLOGGED. Its BOTTOM therefore lies directly behind it, where
                // destroyParts and m_5707_ look.
                worldIn.m_7731_(blockpos, state.m_61124_(PART, MobHeadPart.TOP), 3);
                // These two calls act on the BOTTOM position and run after the TOP has been set.
                worldIn.m_6289_(pos, Blocks.f_50016_);
                state.m_60701_(worldIn, pos, 3);
            }
        }
    }

    @Override
    public void m_5707_(Level worldIn, BlockPos pos, BlockState state, Player player) {
        // Removing the partner happens here for every player: without a drop for players passing
        // m_7500_, and for others breaking a TOP with the drop of its BOTTOM. In every case super
        // still runs afterwards.
        if (!worldIn.f_46443_) {
            if (player.m_7500_())
                destroyParts(worldIn, pos, state);
            else if (state.m_61143_(PART) == MobHeadPart.TOP)
                worldIn.m_46961_(pos.m_142300_(state.m_61143_(FACING).m_122424_()), true);
        }

        super.m_5707_(worldIn, pos, state, player);
    }

    /**
     * Only a TOP has a partner to clear: the BOTTOM one block behind it, opposite FACING, which is
     * set to Blocks.f_50016_ with flags 35. A BOTTOM passed in leaves the world unchanged here.
     */
    protected static void destroyParts(Level worldIn, BlockPos pos, BlockState state) {
        MobHeadPart part = state.m_61143_(PART);
        Direction direction = state.m_61143_(FACING);

        if (part == MobHeadPart.TOP) {
            worldIn.m_7731_(pos.m_142300_(direction.m_122424_()), Blocks.f_50016_.m_49966_(), 35);
        }
    }
}
