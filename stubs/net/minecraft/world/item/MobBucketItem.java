// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class MobBucketItem extends Item {
    private final Supplier<? extends EntityType<?>> entityTypeSupplier;
    private final Supplier<?> fluidSupplier;
    private final Supplier<? extends SoundEvent> emptySoundSupplier;

    public MobBucketItem(Supplier<? extends EntityType<?>> entitySupplier, Supplier<?> fluidSupplier, Supplier<? extends SoundEvent> soundSupplier, Item.Properties properties) {
        super(properties);
        this.entityTypeSupplier = entitySupplier;
        this.fluidSupplier = fluidSupplier;
        this.emptySoundSupplier = soundSupplier;
    }

    protected EntityType<?> getFishType() {
        return entityTypeSupplier.get();
    }

    protected SoundEvent getEmptySound() {
        return emptySoundSupplier.get();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_142300_(context.m_43719_());
        if (level instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel) level;
            // The fluid supplier is ignored here: one fixed block is placed with no check that the
            // spot can take it, whereas Minecraft places the bucket's own fluid.
            serverLevel.m_7731_(pos, Blocks.f_49990_.m_49966_(), 11);
            EntityType<?> type = getFishType();
            if (type != null) {
                // The mob gets no bucket data from the stack here, unlike Minecraft.
                type.m_20592_(serverLevel, context.m_43722_(), null, pos, MobSpawnType.BUCKET, true, false);
            }
            Player player = context.m_43723_();
            level.m_5594_(player, pos, getEmptySound(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            if (player != null && !player.m_150110_().f_35937_) {
                player.m_21008_(context.m_43724_(), new ItemStack(Items.f_42446_));
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
