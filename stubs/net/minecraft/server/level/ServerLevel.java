// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;

/**
 * Server-side level that counts particle and sound recipients instead of sending packets; its tick
 * runs block-entity tickers that are not removed, then entities.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final StructureFeatureManager structureFeatureManager = new StructureFeatureManager();
    private boolean raining;
    private boolean thundering;
    private int soundsSent;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_142572_() {
        return this.server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public ServerChunkCache m_7726_() {
        return this.chunkSource;
    }

    public StructureFeatureManager m_8595_() {
        return this.structureFeatureManager;
    }

    public LevelEntityGetter<Entity> m_142646_() {
        List<Entity> view = this.entities;
        return new LevelEntityGetter<Entity>() {
            @Override
            public Entity m_142597_(int id) {
                return ServerLevel.this.m_6815_(id);
            }

            @Override
            public Entity m_142694_(UUID uuid) {
                return ServerLevel.this.m_8791_(uuid);
            }

            @Override
            public Iterable<Entity> m_142273_() {
                return new ArrayList<>(view);
            }
        };
    }

    public Entity m_8791_(UUID uuid) {
        for (Entity e : this.entities) {
            if (uuid.equals(e.m_142081_())) {
                return e;
            }
        }
        return null;
    }

    public void m_143334_(Entity entity) {
        this.m_7967_(entity);
    }

    /**
     * Only the raining and thundering flags are kept here, and clearTime and rainTime are ignored,
     * whereas Minecraft stores all four in the level's weather data.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * No packet is sent in this stub and the particle arguments are ignored; it only returns how
     * many server players are within 32 blocks (squared distance under 1024).
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        int sent = 0;
        for (Player player : this.m_6907_()) {
            if (player instanceof ServerPlayer && player.m_20275_(x, y, z) < 1024.0D) {
                sent++;
            }
        }
        return sent;
    }

    /** Sends the sound to each player within hearing range (16 blocks, more for louder sounds) but the given one, whose own client plays it; the stand-in counts what it sends. */
    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = volume > 1.0F ? 16.0D * volume : 16.0D;
        for (Player player : this.m_6907_()) {
            if (player != except && player instanceof ServerPlayer && player.m_20275_(x, y, z) < range * range) {
                this.soundsSent++;
            }
        }
    }

    public int soundsSent() {
        return this.soundsSent;
    }

    public void tick() {
        this.advanceTime();
        for (BlockEntity blockEntity : this.blockEntities()) {
            if (blockEntity.m_58901_()) {
                continue;
            }
            BlockState state = blockEntity.m_58900_();
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                tickBlockEntity(entityBlock, state, blockEntity);
            }
        }
        this.tickEntities();
    }

    @Override
    protected void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (passenger.m_146910_() || passenger.m_20202_() != vehicle) {
                passenger.m_8127_();
            } else if (this.entities.contains(passenger)) {
                passenger.m_6083_();
                this.tickPassengers(passenger);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, BlockState state, T blockEntity) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.m_58903_());
        if (ticker != null) {
            ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }
}
