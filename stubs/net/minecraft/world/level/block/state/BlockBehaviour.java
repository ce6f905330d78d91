// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    public final Material f_60439_;
    public final boolean f_60443_;
    public final float f_60444_;
    public final SoundType f_60446_;
    public final BlockBehaviour.Properties f_60452_;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties.material;
        this.f_60443_ = properties.hasCollision;
        this.f_60444_ = properties.explosionResistance;
        this.f_60446_ = properties.soundType;
        this.f_60452_ = properties;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // This compares against the single water fluid rather than Minecraft's water fluid tag, so
        // flowing water, or any other fluid in that tag, counts as not pathfindable here.
        if (type == PathComputationType.WATER) {
            return level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        }
        return !state.m_60838_(level, pos);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public final net.minecraft.resources.ResourceLocation m_60589_() {
        net.minecraft.resources.ResourceLocation id = this.getRegistryName();
        if (this.f_60452_.noDrops || id == null) {
            return net.minecraft.world.level.storage.loot.BuiltInLootTables.f_78712_;
        }
        return new net.minecraft.resources.ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    public java.util.List<net.minecraft.world.item.ItemStack> m_7381_(BlockState state, net.minecraft.world.level.storage.loot.LootContext.Builder builder) {
        net.minecraft.resources.ResourceLocation id = this.m_60589_();
        if (id == net.minecraft.world.level.storage.loot.BuiltInLootTables.f_78712_) {
            return java.util.Collections.emptyList();
        }
        net.minecraft.world.level.storage.loot.LootContext context = builder
                .m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81461_, state)
                .m_78975_(net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.f_81421_);
        return context.m_78952_().m_142572_().m_129898_().m_79217_(id).m_79129_(context);
    }

    /**
     * Only a subset of Minecraft's property setters exists here (no light level, dynamic shape or
     * spawn predicate, for example), so blocks built from these properties cannot set those.
     */
    public static class Properties {
        public Material material;
        public boolean hasCollision = true;
        public SoundType soundType = SoundType.f_56742_;
        public float explosionResistance;
        public float destroyTime;
        public boolean requiresCorrectToolForDrops;
        public boolean isRandomlyTicking;
        public float friction = 0.6F;
        public float speedFactor = 1.0F;
        public float jumpFactor = 1.0F;
        public boolean canOcclude = true;
        public boolean isAir;
        public boolean noDrops;

        protected Properties(Material material) {
            this.material = material;
        }

        public static BlockBehaviour.Properties m_60939_(Material material) {
            return new BlockBehaviour.Properties(material);
        }

        public BlockBehaviour.Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public BlockBehaviour.Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public BlockBehaviour.Properties m_60911_(float friction) {
            this.friction = friction;
            return this;
        }

        public BlockBehaviour.Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public BlockBehaviour.Properties m_60978_(float strength) {
            return this.m_60913_(strength, strength);
        }

        public BlockBehaviour.Properties m_60966_() {
            return this.m_60978_(0.0F);
        }

        public BlockBehaviour.Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public BlockBehaviour.Properties m_60993_() {
            this.noDrops = true;
            return this;
        }

        public BlockBehaviour.Properties m_60996_() {
            this.isAir = true;
            return this;
        }

        public BlockBehaviour.Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
    }
}
