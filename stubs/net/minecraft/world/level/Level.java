// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Blocks live in a map over an endless flat ground instead of in chunks, every position has the
 * same plains biome, and sounds, particles and scheduled ticks are dropped, unlike Minecraft's
 * chunk-based Level.
 */
public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("the_end"));
    /** Seeded, so that a run repeats itself. */
    public final Random f_46441_ = new Random(0L);
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long gameTime;
    private long dayTime;
    private int groundTop = Integer.MIN_VALUE;
    private BlockState groundState = Blocks.f_50016_.m_49966_();
    private int highestPlaced = Integer.MIN_VALUE;
    private BlockListener blockListener;
    private Holder<Biome> biome = Holder.m_205709_(new Biome(Biome.BiomeCategory.PLAINS, 0.8F, 0.4F));

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public void setFlatGround(int topY, BlockState state) {
        this.groundTop = topY;
        this.groundState = state;
    }

    protected void advanceTime() {
        this.gameTime++;
        this.dayTime++;
    }

    public ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    @Override
    public boolean m_5776_() {
        return this.f_46443_;
    }

    @Override
    public Random m_5822_() {
        return this.f_46441_;
    }

    public GameRules m_46469_() {
        return this.gameRules;
    }

    @Override
    public Difficulty m_46791_() {
        return this.difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Chunk inhabited time is always 0 here, where Minecraft takes it from the chunk at the
        // position, so only day time and moon brightness raise local difficulty.
        return new DifficultyInstance(this.difficulty, this.dayTime, 0L, this.m_46940_());
    }

    public long m_46467_() {
        return this.gameTime;
    }

    public long m_46468_() {
        return this.dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    public float m_46940_() {
        return new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F}[(int) (this.dayTime / 24000L % 8L + 8L) % 8];
    }

    /**
     * Decided by time of day alone, unlike Minecraft, where day means sky darkening below 4, and
     * that darkening also depends on the dimension and on rain.
     */
    public boolean m_46461_() {
        long t = this.dayTime % 24000L;
        return t < 12542L || t >= 23460L;
    }

    @Override
    public int m_5736_() {
        return 63;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return this.biome;
    }

    @Override
    public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load) {
        return new ChunkAccess(new ChunkPos(x, z), this);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = this.blocks.get(pos);
        if (state != null) {
            return state;
        }
        return pos.m_123342_() <= this.groundTop ? this.groundState : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return this.m_8055_(pos).m_60819_();
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(this.groundTop, this.highestPlaced);
        if (top == Integer.MIN_VALUE) {
            return this.m_141937_();
        }
        for (int y = top; y >= this.m_141937_(); y--) {
            if (type.m_64299_().test(this.m_8055_(new BlockPos(x, y, z)))) {
                return y + 1;
            }
        }
        return this.m_141937_();
    }

    @Override
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        BlockPos key = pos.m_7949_();
        BlockState old = this.m_8055_(key);
        if (old == state) {
            return false;
        }
        boolean implicit = key.m_123342_() <= this.groundTop ? state == this.groundState : state.m_60795_();
        if (implicit) {
            this.blocks.remove(key);
        } else {
            this.blocks.put(key, state);
            if (!state.m_60795_()) {
                this.highestPlaced = Math.max(this.highestPlaced, key.m_123342_());
            }
        }
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity removed = this.blockEntities.remove(key);
            if (removed != null) {
                removed.m_7651_();
            }
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(key, state);
                if (created != null) {
                    created.m_142339_(this);
                    this.blockEntities.put(key, created);
                }
            }
        } else {
            BlockEntity existing = this.blockEntities.get(key);
            if (existing != null) {
                existing.m_155250_(state);
            }
        }
        if ((flags & 2) != 0 && (flags & 16) == 0 && recursionLeft > 0) {
            state.m_60705_(this, key, flags & -34, recursionLeft - 1);
        }
        if (this.blockListener != null) {
            this.blockListener.onBlockChanged(this, key, old, state);
        }
        return true;
    }

    /** Told of every block change; the stand-in console uses it to print. */
    public interface BlockListener {
        void onBlockChanged(Level level, BlockPos pos, BlockState old, BlockState now);
    }

    public void setBlockListener(BlockListener listener) {
        this.blockListener = listener;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return this.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean m_7740_(BlockPos pos, boolean drop, Entity entity, int recursionLeft) {
        BlockState state = this.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop) {
            Block.m_49881_(state, this, pos, this.m_7702_(pos), entity, net.minecraft.world.item.ItemStack.f_41583_);
        }
        return this.m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    public List<BlockEntity> blockEntities() {
        return new ArrayList<>(this.blockEntities.values());
    }

    /** The client's copy of the server's level takes its blocks as the chunk and block packets would give them: ground, placed blocks, time. */
    public void copyBlocksAndTime(Level from) {
        this.groundTop = from.groundTop;
        this.groundState = from.groundState;
        java.util.Set<BlockPos> positions = new java.util.HashSet<>(this.blocks.keySet());
        positions.addAll(from.blocks.keySet());
        for (BlockPos pos : positions) {
            this.m_6933_(pos, from.m_8055_(pos), 0, 0);
        }
        this.gameTime = from.gameTime;
        this.dayTime = from.dayTime;
    }

    @Override
    public void m_6289_(BlockPos pos, Block block) {
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    /**
     * Empty: no sound is played or sent to clients, unlike Minecraft's server and client levels.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    @Override
    public void m_5898_(Player player, int type, BlockPos pos, int data) {
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
    }

    public void m_6485_(ParticleOptions particle, boolean force, double x, double y, double z, double xd, double yd, double zd) {
        this.m_7106_(particle, x, y, z, xd, yd, zd);
    }

    public void m_7605_(Entity entity, byte event) {
    }

    public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        return this.m_46518_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_46518_(Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        for (Entity e : this.entities) {
            if (e == entity || e.m_142081_().equals(entity.m_142081_())) {
                return false;
            }
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        this.entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public List<Entity> allEntities() {
        return new ArrayList<>(this.entities);
    }

    public Entity m_6815_(int id) {
        for (Entity e : this.entities) {
            if (e.m_142049_() == id) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean m_5450_(Entity except, VoxelShape shape) {
        if (shape.m_83281_()) {
            return true;
        }
        for (Entity e : this.entities) {
            if (e == except || e.m_146910_()) {
                continue;
            }
            for (AABB box : shape.m_83299_()) {
                if (box.m_82381_(e.m_142469_())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(this.entities)) {
            if (e != except && e.m_142469_().m_82381_(box) && predicate.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(this.entities)) {
            T t = test.m_141992_(e);
            if (t != null && e.m_142469_().m_82381_(box) && predicate.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    @Override
    public List<Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : this.entities) {
            if (e instanceof Player p) {
                out.add(p);
            }
        }
        return out;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + (this.dimension == null ? "?" : this.dimension.m_135782_()) + "]";
    }

    /** Ticks the level's entities, riders after their mounts; removed ones leave the level. */
    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.m_146910_() && !entity.m_20159_()) {
                entity.m_8119_();
                this.tickPassengers(entity);
            }
        }
        this.entities.removeIf(e -> {
            if (e.m_146910_()) {
                e.onRemovedFromWorld();
            }
            return e.m_146910_();
        });
    }

    /** Ticks the riders of a vehicle that has just ticked. */
    protected abstract void tickPassengers(Entity vehicle);
}
