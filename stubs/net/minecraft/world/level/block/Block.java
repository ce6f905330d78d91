// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Keeps its tags in a plain set and its item in a field, where Minecraft looks both up through
 * registries.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    public final Set<TagKey<Block>> tags = new HashSet<>();
    public Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    /**
     * Unlike Minecraft, the doTileDrops game rule is not checked, the item is not lowered by half
     * its height and gets no default pickup delay.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.f_46443_ && !stack.m_41619_()) {
            double x = pos.m_123341_() + 0.5D + (level.f_46441_.nextDouble() - 0.5D) * 0.5D;
            double y = pos.m_123342_() + 0.5D + (level.f_46441_.nextDouble() - 0.5D) * 0.5D;
            double z = pos.m_123343_() + 0.5D + (level.f_46441_.nextDouble() - 0.5D) * 0.5D;
            level.m_7967_(new ItemEntity(level, x, y, z, stack));
        }
    }

    public static List<ItemStack> m_49874_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos,
                                           net.minecraft.world.level.block.entity.BlockEntity blockEntity, Entity entity, ItemStack tool) {
        net.minecraft.world.level.storage.loot.LootContext.Builder builder = new net.minecraft.world.level.storage.loot.LootContext.Builder(level)
                .m_78977_(level.f_46441_)
                .m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81460_, net.minecraft.world.phys.Vec3.m_82512_(pos))
                .m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81463_, tool)
                .m_78984_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81455_, entity)
                .m_78984_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81462_, blockEntity);
        return state.m_60724_(builder);
    }

    /**
     * Only drops the loot, where Minecraft also calls spawnAfterBreak on the state, for example to
     * drop experience.
     */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity blockEntity,
                                Entity entity, ItemStack tool) {
        if (level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            m_49874_(state, serverLevel, pos, blockEntity, entity, tool).forEach(stack -> m_49840_(level, pos, stack));
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return this.f_49792_;
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return this.defaultBlockState;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_();
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /**
     * Empty, unlike Minecraft, where it spawns break particles, angers piglins near guarded blocks
     * and sends a block destroy game event.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public Item m_5456_() {
        return this.item != null ? this.item : Items.f_41852_;
    }

    public float m_49958_() {
        return this.f_60444_;
    }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        return this.f_60446_;
    }

    public BlockPathTypes getAiPathNodeType(BlockState state, BlockGetter level, BlockPos pos, Mob entity) {
        return null;
    }

    @Override
    public String toString() {
        if (this.getRegistryName() != null) {
            return "Block{" + this.getRegistryName() + "}";
        }
        for (java.util.Map.Entry<String, Block> entry : Blocks.BY_NAME.entrySet()) {
            if (entry.getValue() == this) {
                return "Block{minecraft:" + entry.getKey() + "}";
            }
        }
        return "Block{" + getClass().getSimpleName() + "}";
    }
}
