// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block m_60734_() {
        return this.f_61112_;
    }

    public java.util.List<net.minecraft.world.item.ItemStack> m_60724_(net.minecraft.world.level.storage.loot.LootContext.Builder builder) {
        return this.f_61112_.m_7381_(this, builder);
    }

    public Material m_60767_() {
        return this.f_61112_.f_60439_;
    }

    public boolean m_60795_() {
        return this.f_61112_.f_60452_.isAir;
    }

    public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext context) {
        return this.m_60767_().m_76336_() && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(this.f_61112_.m_5456_()));
    }

    public boolean m_60713_(Block block) {
        return this.f_61112_ == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return this.f_61112_.tags.contains(tag);
    }

    public FluidState m_60819_() {
        return this.f_61112_.m_5888_(this);
    }

    public boolean m_60815_() {
        return this.f_61112_.f_60452_.canOcclude;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return this.f_61112_.f_60452_.destroyTime;
    }

    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.f_61112_.m_5940_(this, level, pos, context);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return this.m_60742_(level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.f_61112_.m_5939_(this, level, pos, context);
    }

    public boolean m_60838_(BlockGetter level, BlockPos pos) {
        VoxelShape shape = this.m_60812_(level, pos);
        // A full cube made of several boxes counts as not full here, whereas Minecraft compares
        // the whole shape against a full block.
        return shape.m_83299_().size() == 1 && shape.m_83299_().get(0).equals(Shapes.m_83144_().m_83299_().get(0));
    }

    public boolean m_60796_(BlockGetter level, BlockPos pos) {
        return this.m_60767_().m_76337_() && this.m_60838_(level, pos);
    }

    public boolean m_60828_(BlockGetter level, BlockPos pos) {
        return this.m_60767_().m_76334_() && this.m_60838_(level, pos);
    }

    public boolean m_60634_(BlockGetter level, BlockPos pos, Entity entity) {
        return this.m_60838_(level, pos);
    }

    public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType type) {
        return this.f_61112_.m_7357_(this, level, pos, type);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return this.f_61112_.m_7898_(this, level, pos);
    }

    public BlockState m_60728_(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return this.f_61112_.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
    }

    public void m_60701_(LevelAccessor level, BlockPos pos, int flags) {
        this.m_60705_(level, pos, flags, 512);
    }

    public void m_60705_(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        // Neighbours are visited in Direction.values() order, not in Minecraft's fixed
        // shape-update order, so the order of updates to neighbouring blocks can differ.
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_142300_(direction);
            BlockState neighbour = level.m_8055_(neighbourPos);
            BlockState updated = neighbour.m_60728_(direction.m_122424_(), this, level, neighbourPos, pos);
            if (updated != neighbour) {
                if (updated.m_60795_()) {
                    if (!level.m_5776_()) {
                        level.m_7740_(neighbourPos, (flags & 32) == 0, null, recursionLeft);
                    }
                } else {
                    level.m_6933_(neighbourPos, updated, flags & -33, recursionLeft);
                }
            }
        }
    }

    public void m_60682_(Level level, BlockPos pos, Entity entity) {
        this.f_61112_.m_7892_(this, level, pos, entity);
    }

    public BlockState m_60717_(Rotation rotation) {
        return this.f_61112_.m_6843_(this, rotation);
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return this.f_61112_.getSoundType(this, level, pos, entity);
    }

    public BlockPathTypes getBlockPathType(BlockGetter level, BlockPos pos) {
        return this.f_61112_.getAiPathNodeType(this, level, pos, null);
    }
}
