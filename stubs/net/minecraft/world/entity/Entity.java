// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements net.minecraft.world.level.entity.EntityAccess {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final int FLAG_ONFIRE = 0;
    protected static final int FLAG_FALL_FLYING = 7;
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_SPRINTING = 3;
    private static final int FLAG_SWIMMING = 4;
    private static final int FLAG_INVISIBLE = 5;
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Integer> DATA_AIR_SUPPLY_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Optional<Component>> DATA_CUSTOM_NAME = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135032_);
    private static final EntityDataAccessor<Boolean> DATA_CUSTOM_NAME_VISIBLE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135043_);

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    public Level f_19853_;
    /** Seeded from the entity's id, so that a run repeats itself. */
    public final Random f_19796_ = new Random(this.id * 0x9E3779B97F4A7C15L);
    protected UUID uuid = new UUID(this.f_19796_.nextLong(), this.f_19796_.nextLong());
    public int f_19797_;
    public final SynchedEntityData f_19804_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public float f_19859_;
    public float f_19860_;
    public boolean f_19861_;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_19864_;
    public float f_19789_;
    public Vec3 f_19865_ = Vec3.f_82478_;
    public float f_19793_;
    public boolean f_19794_;
    public int f_19802_;
    public boolean f_19811_;
    public boolean f_19812_;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private RemovalReason removalReason;
    private boolean invulnerable;
    private int remainingFireTicks = -this.m_6101_();
    protected boolean wasTouchingWater;
    protected boolean wasInLava;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean addedToWorld;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.m_20680_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(DATA_AIR_SUPPLY_ID, this.m_6062_());
        this.f_19804_.m_135372_(DATA_CUSTOM_NAME_VISIBLE, false);
        this.f_19804_.m_135372_(DATA_CUSTOM_NAME, Optional.empty());
        this.f_19804_.m_135372_(DATA_SILENT, false);
        this.f_19804_.m_135372_(DATA_NO_GRAVITY, false);
        this.f_19804_.m_135372_(DATA_POSE, Pose.STANDING);
        this.m_8097_();
        this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
    }

    protected void m_8097_() {
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        if (DATA_POSE.equals(key)) {
            this.m_6210_();
        }
    }

    public SynchedEntityData m_20088_() {
        return this.f_19804_;
    }

    public EntityType<?> m_6095_() {
        return this.type;
    }

    public int m_142049_() {
        return this.id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_142081_() {
        return this.uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public Level m_183503_() {
        return this.f_19853_;
    }

    public Level m_20193_() {
        return this.f_19853_;
    }

    public MinecraftServer m_20194_() {
        return this.f_19853_ instanceof ServerLevel serverLevel ? serverLevel.m_142572_() : null;
    }

    public boolean isAddedToWorld() {
        return this.addedToWorld;
    }

    public void onAddedToWorld() {
        this.addedToWorld = true;
    }

    public void onRemovedFromWorld() {
        this.addedToWorld = false;
    }

    public void m_8119_() {
        this.m_6075_();
    }

    /**
     * Minecraft also clears fire on the client instead of ticking it down, skips the periodic fire
     * damage while in lava, counts down a boarding cooldown and kills entities that fall below the
     * world. None of this happens here.
     */
    public void m_6075_() {
        if (this.m_20159_() && this.m_20202_().m_146910_()) {
            this.m_8127_();
        }
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();
        this.f_19860_ = this.m_146909_();
        this.f_19859_ = this.m_146908_();
        this.updateFluidState();
        if (this.remainingFireTicks > 0) {
            if (this.m_5825_()) {
                this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
            } else {
                if (this.remainingFireTicks % 20 == 0 && !this.f_19853_.f_46443_) {
                    this.m_6469_(DamageSource.f_19307_, 1.0F);
                }
                --this.remainingFireTicks;
            }
        }
        if (this.wasInLava) {
            this.m_20093_();
            this.f_19789_ *= 0.5F;
        }
        ++this.f_19797_;
    }

    /**
     * Tests only the fluid in the entity's own block. Minecraft measures fluid height across the
     * whole bounding box, pushes the entity along currents and plays a splash on entering water.
     */
    private void updateFluidState() {
        BlockPos pos = this.m_142538_();
        net.minecraft.world.level.material.FluidState fluid = this.f_19853_ == null ? null : this.f_19853_.m_6425_(pos);
        this.wasTouchingWater = fluid != null && fluid.m_205070_(net.minecraft.tags.FluidTags.f_13131_);
        this.wasInLava = fluid != null && fluid.m_205070_(net.minecraft.tags.FluidTags.f_13132_);
        if (this.wasTouchingWater) {
            this.f_19789_ = 0.0F;
            this.m_20095_();
        }
    }

    /**
     * Minecraft also plays a burn sound when this damage lands.
     */
    public void m_20093_() {
        if (!this.m_5825_()) {
            this.m_20254_(15);
            this.m_6469_(DamageSource.f_19307_, 4.0F);
        }
    }

    protected void m_6089_() {
        this.m_142467_(RemovalReason.CHANGED_DIMENSION);
    }

    public void m_6043_() {
    }

    protected float m_20098_() {
        return 1.0F;
    }

    public int m_6101_() {
        return 1;
    }

    public double m_20185_() {
        return this.position.f_82479_;
    }

    public double m_20186_() {
        return this.position.f_82480_;
    }

    public double m_20189_() {
        return this.position.f_82481_;
    }

    public double m_20165_(double scale) {
        return this.position.f_82479_ + this.m_20205_() * scale;
    }

    public double m_20227_(double scale) {
        return this.position.f_82480_ + this.m_20206_() * scale;
    }

    public double m_20246_(double scale) {
        return this.position.f_82481_ + this.m_20205_() * scale;
    }

    public double m_20208_(double scale) {
        return this.m_20165_((2.0D * this.f_19796_.nextDouble() - 1.0D) * scale);
    }

    public double m_20187_() {
        return this.m_20227_(this.f_19796_.nextDouble());
    }

    public double m_20262_(double scale) {
        return this.m_20246_((2.0D * this.f_19796_.nextDouble() - 1.0D) * scale);
    }

    public double m_20188_() {
        return this.position.f_82480_ + this.eyeHeight;
    }

    public Vec3 m_20182_() {
        return this.position;
    }

    public int m_146903_() {
        return this.blockPosition.m_123341_();
    }

    public int m_146904_() {
        return this.blockPosition.m_123342_();
    }

    public int m_146907_() {
        return this.blockPosition.m_123343_();
    }

    public BlockPos m_142538_() {
        return this.blockPosition;
    }

    public final void m_20343_(double x, double y, double z) {
        if (this.position.f_82479_ != x || this.position.f_82480_ != y || this.position.f_82481_ != z) {
            this.position = new Vec3(x, y, z);
            int bx = (int) Math.floor(x);
            int by = (int) Math.floor(y);
            int bz = (int) Math.floor(z);
            if (bx != this.blockPosition.m_123341_() || by != this.blockPosition.m_123342_() || bz != this.blockPosition.m_123343_()) {
                this.blockPosition = new BlockPos(bx, by, bz);
            }
        }
    }

    public void m_6034_(double x, double y, double z) {
        this.m_20343_(x, y, z);
        this.m_20011_(this.m_142242_());
    }

    protected AABB m_142242_() {
        return this.dimensions.m_20384_(this.position);
    }

    protected void m_20090_() {
        this.m_6034_(this.position.f_82479_, this.position.f_82480_, this.position.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_20343_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.m_146867_();
        this.m_20090_();
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
    }

    public void m_20219_(Vec3 pos) {
        this.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6027_(double x, double y, double z) {
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
    }

    public void m_19890_(double x, double y, double z, float yRot, float xRot) {
        this.m_7678_(x, y, z, yRot, xRot);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    public void m_146867_() {
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        for (Entity passenger : this.passengers) {
            this.m_7332_(passenger);
        }
    }

    public void m_142098_(double x, double y, double z) {
        this.m_6021_(x, y, z);
    }

    public void m_20359_(Entity other) {
        this.m_7678_(other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_146908_(), other.m_146909_());
    }

    public void m_20361_(Entity other) {
        CompoundTag tag = other.m_20240_(new CompoundTag());
        tag.m_128473_("Dimension");
        this.m_20258_(tag);
    }

    /**
     * Keeps the same coordinates and skips Forge's travel-to-dimension event. Minecraft looks up
     * an entry point in the destination, taking position, rotation and speed from it, and returns
     * null when none is found.
     */
    public Entity m_5489_(ServerLevel destination) {
        if (!(this.f_19853_ instanceof ServerLevel) || this.m_146910_()) {
            return null;
        }
        this.m_19877_();
        Entity entity = this.m_6095_().m_20615_(destination);
        if (entity != null) {
            entity.m_20361_(this);
            entity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
            destination.m_7967_(entity);
        }
        this.m_6089_();
        return entity;
    }

    public float m_146908_() {
        return this.yRot;
    }

    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    public float m_146909_() {
        return this.xRot;
    }

    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    protected void m_19915_(float yRot, float xRot) {
        this.m_146922_(yRot % 360.0F);
        this.m_146926_(xRot % 360.0F);
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_5618_(float yBodyRot) {
    }

    public float m_5675_(float partialTicks) {
        return partialTicks == 1.0F ? this.m_146908_() : this.f_19859_ + (this.m_146908_() - this.f_19859_) * partialTicks;
    }

    public float m_5686_(float partialTicks) {
        return partialTicks == 1.0F ? this.m_146909_() : this.f_19860_ + (this.m_146909_() - this.f_19860_) * partialTicks;
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? this.m_146892_() : this.m_20182_();
        double dx = target.f_82479_ - from.f_82479_;
        double dy = target.f_82480_ - from.f_82480_;
        double dz = target.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.m_146926_(wrapDegrees((float) (-(Math.atan2(dy, horizontal) * (180.0D / Math.PI)))));
        this.m_146922_(wrapDegrees((float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F));
        this.m_5616_(this.m_146908_());
        this.f_19860_ = this.m_146909_();
        this.f_19859_ = this.m_146908_();
    }

    protected static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) {
            f -= 360.0F;
        }
        if (f < -180.0F) {
            f += 360.0F;
        }
        return f;
    }

    public Vec3 m_20154_() {
        return this.m_20252_(1.0F);
    }

    public Vec3 m_20252_(float partialTicks) {
        return Vec3.m_82498_(this.m_5686_(partialTicks), this.m_5675_(partialTicks));
    }

    public final Vec3 m_146892_() {
        return new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
    }

    public final Vec3 m_20299_(float partialTicks) {
        double x = this.f_19854_ + (this.m_20185_() - this.f_19854_) * partialTicks;
        double y = this.f_19855_ + (this.m_20186_() - this.f_19855_) * partialTicks + this.eyeHeight;
        double z = this.f_19856_ + (this.m_20189_() - this.f_19856_) * partialTicks;
        return new Vec3(x, y, z);
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0D, this.m_20192_(), this.m_20205_() * 0.4F);
    }

    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    public void m_6001_(double x, double y, double z) {
        this.m_20334_(x, y, z);
    }

    public void m_5997_(double x, double y, double z) {
        this.m_20256_(this.m_20184_().m_82520_(x, y, z));
        this.f_19812_ = true;
    }

    protected void m_5834_() {
        this.f_19864_ = true;
    }

    /**
     * Minecraft sweeps the whole bounding box against each block's collision shape. Here the
     * vertical move is checked only through the block column under the entity's centre, and x and
     * z each only through the column at the centre of the other axis. Stepping up rises by exactly
     * one full block. There is also no block speed factor, step sound or burning from blocks.
     */
    public void m_6478_(MoverType type, Vec3 movement) {
        if (this.f_19865_.m_82556_() > 1.0E-7D) {
            movement = new Vec3(movement.f_82479_ * this.f_19865_.f_82479_, movement.f_82480_ * this.f_19865_.f_82480_, movement.f_82481_ * this.f_19865_.f_82481_);
            this.f_19865_ = Vec3.f_82478_;
            this.m_20256_(Vec3.f_82478_);
        }
        if (movement.equals(Vec3.f_82478_)) {
            this.m_20101_();
            return;
        }
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        double dx = movement.f_82479_;
        double dy = movement.f_82480_;
        double dz = movement.f_82481_;
        boolean collideX = false;
        boolean collideZ = false;
        boolean collideY = false;
        boolean landed = false;
        if (!this.f_19794_ && this.f_19853_ != null) {
            // Each axis stops at the first block along the move that blocks it (feet, head or the body's leading side).
            if (dy != 0.0D) {
                double free = clip(dy < 0.0D ? y : y + this.m_20206_(), dy, by -> this.blocksMotion(x, by, z));
                collideY = free != dy;
                landed = collideY && dy < 0.0D;
                dy = free;
            }
            if (dy == 0.0D && y - Math.floor(y) < 1.0E-3D && this.blocksMotion(x, (int) Math.floor(y) - 1, z)) {
                landed = true;
            }
            double ny = y + dy;
            double half = this.m_20205_() / 2.0D;
            if (dx != 0.0D) {
                double edge = x + Math.signum(dx) * half;
                double free = clip(edge, dx, bx -> this.bodyBlocked(bx + 0.5D, ny, z));
                double stepped = clip(edge, dx, bx -> this.bodyBlocked(bx + 0.5D, ny + 1.0D, z));
                if (free != dx && this.f_19861_ && this.f_19793_ >= 1.0F && Math.abs(stepped) > Math.abs(free)) {
                    dy += 1.0D;
                    free = stepped;
                }
                collideX = free != dx;
                dx = free;
            }
            double fx = x + dx;
            double fy = y + dy;
            if (dz != 0.0D) {
                double free = clip(z + Math.signum(dz) * half, dz, bz -> this.bodyBlocked(fx, fy, bz + 0.5D));
                collideZ = free != dz;
                dz = free;
            }
        }
        this.m_6034_(x + dx, y + dy, z + dz);
        this.f_19862_ = collideX || collideZ;
        this.f_19863_ = collideY;
        boolean wasOnGround = this.f_19861_;
        this.f_19861_ = landed;
        Vec3 motion = this.m_20184_();
        // A vertical hit zeroes y motion directly. In Minecraft the block below responds instead,
        // so slime blocks and beds bounce the entity back up.
        if (collideX || collideZ || collideY) {
            this.m_20334_(collideX ? 0.0D : motion.f_82479_, collideY ? 0.0D : motion.f_82480_, collideZ ? 0.0D : motion.f_82481_);
        }
        BlockPos pos = this.m_142538_();
        this.m_7840_(dy, landed, this.f_19853_ == null ? null : this.f_19853_.m_8055_(pos.m_7495_()), pos);
        if (!wasOnGround && landed && this.f_19789_ > 0.0F) {
            this.m_183634_();
        }
        this.m_20101_();
    }

    protected void m_20101_() {
        if (this.f_19853_ == null) {
            return;
        }
        AABB box = this.m_142469_().m_82400_(-1.0E-7D);
        for (int bx = (int) Math.floor(box.f_82288_); bx <= (int) Math.floor(box.f_82291_); ++bx) {
            for (int by = (int) Math.floor(box.f_82289_); by <= (int) Math.floor(box.f_82292_); ++by) {
                for (int bz = (int) Math.floor(box.f_82290_); bz <= (int) Math.floor(box.f_82293_); ++bz) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = this.f_19853_.m_8055_(pos);
                    if (state != null && !state.m_60795_()) {
                        state.m_60682_(this.f_19853_, pos, this);
                    }
                }
            }
        }
    }

    private boolean blocksMotion(double x, int blockY, double z) {
        BlockState state = this.f_19853_.m_8055_(new BlockPos((int) Math.floor(x), blockY, (int) Math.floor(z)));
        // Every block this accepts counts as a full cube. Minecraft collides with each block's
        // real shape, so slabs, stairs and fences stop the entity at other heights.
        return state != null && !state.m_60795_() && state.m_60767_() != null && state.m_60767_().m_76334_();
    }

    /** How far a side at coordinate edge may go along d before the first block (by its coordinate on that axis) that blocks. */
    private static double clip(double edge, double d, java.util.function.IntPredicate blocked) {
        if (d > 0.0D) {
            for (int b = (int) Math.ceil(edge - 1.0E-7D); b < edge + d; ++b) {
                if (blocked.test(b)) {
                    return b - edge;
                }
            }
        } else {
            for (int b = (int) Math.floor(edge + 1.0E-7D) - 1; b + 1 > edge + d; --b) {
                if (blocked.test(b)) {
                    return b + 1.0D - edge;
                }
            }
        }
        return d;
    }

    private boolean bodyBlocked(double x, double y, double z) {
        int from = (int) Math.floor(y + 0.01D);
        int to = (int) Math.floor(y + Math.max(0.01D, this.m_20206_() - 0.01D));
        for (int by = from; by <= to; ++by) {
            if (this.blocksMotion(x, by, z)) {
                return true;
            }
        }
        return false;
    }

    public void m_19920_(float amount, Vec3 input) {
        double lengthSqr = input.m_82556_();
        if (lengthSqr < 1.0E-7D) {
            return;
        }
        Vec3 scaled = (lengthSqr > 1.0D ? input.m_82541_() : input).m_82490_(amount);
        float sin = (float) Math.sin(this.m_146908_() * ((float) Math.PI / 180F));
        float cos = (float) Math.cos(this.m_146908_() * ((float) Math.PI / 180F));
        Vec3 rotated = new Vec3(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_, scaled.f_82481_ * cos + scaled.f_82479_ * sin);
        this.m_20256_(this.m_20184_().m_82549_(rotated));
    }

    protected void m_20314_(double x, double y, double z) {
    }

    public void m_7601_(BlockState state, Vec3 multiplier) {
        this.f_19789_ = 0.0F;
        this.f_19865_ = multiplier;
    }

    public AABB m_142469_() {
        return this.bb;
    }

    public final void m_20011_(AABB bb) {
        this.bb = bb;
    }

    public AABB m_6921_() {
        return this.m_142469_();
    }

    public EntityDimensions m_6972_(Pose pose) {
        return this.type.m_20680_();
    }

    /**
     * Minecraft also posts Forge's entity size event, which may change the new size and eye
     * height, and on the server nudges a grown entity out of nearby blocks. Neither happens here.
     */
    public void m_6210_() {
        Pose pose = this.m_20089_();
        EntityDimensions current = this.m_6972_(pose);
        this.dimensions = current;
        this.eyeHeight = this.m_6380_(pose, current);
        this.m_20011_(current.m_20384_(this.position));
    }

    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public final float m_20192_() {
        return this.eyeHeight;
    }

    public float m_20205_() {
        return this.dimensions.f_20377_;
    }

    public float m_20206_() {
        return this.dimensions.f_20378_;
    }

    public Pose m_20089_() {
        return this.f_19804_.m_135370_(DATA_POSE);
    }

    public void m_20124_(Pose pose) {
        this.f_19804_.m_135381_(DATA_POSE, pose);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return this.m_20238_(other.m_20182_());
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.m_20185_() - x;
        double dy = this.m_20186_() - y;
        double dz = this.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 pos) {
        return this.m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public boolean m_6084_() {
        return !this.m_146910_();
    }

    public final boolean m_146910_() {
        return this.removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        this.m_142467_(reason);
    }

    /**
     * Minecraft also notifies the level's entity callback so the entity leaves entity storage.
     * Here only the reason is kept and riders are dismounted.
     */
    public void m_142467_(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        if (reason.m_146965_()) {
            this.m_8127_();
        }
        this.m_20197_().forEach(Entity::m_8127_);
    }

    public void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        this.m_142687_(RemovalReason.KILLED);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }
        this.m_5834_();
        return false;
    }

    /**
     * Minecraft also lets damage from creative-mode players through an invulnerable entity.
     */
    public boolean m_6673_(DamageSource source) {
        return this.m_146910_() || this.invulnerable && source != DamageSource.f_19317_;
    }

    public boolean m_20147_() {
        return this.invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_7313_(Entity attacker) {
        return false;
    }

    public boolean m_7306_(Entity other) {
        return this == other;
    }

    public boolean m_20068_() {
        return this.f_19804_.m_135370_(DATA_NO_GRAVITY);
    }

    public void m_20242_(boolean noGravity) {
        this.f_19804_.m_135381_(DATA_NO_GRAVITY, noGravity);
    }

    public boolean m_20067_() {
        return this.f_19804_.m_135370_(DATA_SILENT);
    }

    public void m_20225_(boolean silent) {
        this.f_19804_.m_135381_(DATA_SILENT, silent);
    }

    protected boolean m_20291_(int flag) {
        return (this.f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0;
    }

    protected void m_20115_(int flag, boolean value) {
        byte flags = this.f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        this.f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, (byte) (value ? flags | 1 << flag : flags & ~(1 << flag)));
    }

    public boolean m_6144_() {
        return this.m_20291_(FLAG_SHIFT_KEY_DOWN);
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.m_20115_(FLAG_SHIFT_KEY_DOWN, shiftKeyDown);
    }

    public boolean m_6047_() {
        return this.m_20089_() == Pose.CROUCHING;
    }

    public boolean m_20142_() {
        return this.m_20291_(FLAG_SPRINTING);
    }

    public void m_6858_(boolean sprinting) {
        this.m_20115_(FLAG_SPRINTING, sprinting);
    }

    public void m_20282_(boolean swimming) {
        this.m_20115_(FLAG_SWIMMING, swimming);
    }

    public void m_6842_(boolean invisible) {
        this.m_20115_(FLAG_INVISIBLE, invisible);
    }

    public boolean m_5833_() {
        return false;
    }

    public int m_20146_() {
        return this.f_19804_.m_135370_(DATA_AIR_SUPPLY_ID);
    }

    public void m_20301_(int air) {
        this.f_19804_.m_135381_(DATA_AIR_SUPPLY_ID, air);
    }

    public int m_6062_() {
        return 300;
    }

    /**
     * Minecraft first shortens a living entity's burn time by its fire protection. Here the full
     * seconds times 20 are compared.
     */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (this.remainingFireTicks < ticks) {
            this.m_7311_(ticks);
        }
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void m_20095_() {
        this.m_7311_(0);
    }

    /**
     * Minecraft reads the synced fire flag only on the client. Here it counts on both sides.
     */
    public boolean m_6060_() {
        return !this.m_5825_() && (this.remainingFireTicks > 0 || this.m_20291_(FLAG_ONFIRE));
    }

    public boolean m_5825_() {
        return this.m_6095_().m_20672_();
    }

    public boolean m_20069_() {
        return this.wasTouchingWater;
    }

    public boolean m_20072_() {
        return this.m_20069_();
    }

    public boolean m_20077_() {
        return this.wasInLava;
    }

    /**
     * Checks only the fluid in the block at eye height. Minecraft also requires the fluid surface
     * there to lie above eye level less a small margin, and refreshes the result once per tick.
     */
    public boolean m_204029_(TagKey<Fluid> fluid) {
        BlockPos eye = new BlockPos((int) Math.floor(this.m_20185_()), (int) Math.floor(this.m_20188_()), (int) Math.floor(this.m_20189_()));
        net.minecraft.world.level.material.FluidState state = this.f_19853_ == null ? null : this.f_19853_.m_6425_(eye);
        return state != null && state.m_205070_(fluid);
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_20096_() {
        return this.f_19861_;
    }

    public void m_6853_(boolean onGround) {
        this.f_19861_ = onGround;
    }

    public boolean m_5830_() {
        return false;
    }

    public void m_183634_() {
        this.f_19789_ = 0.0F;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        if (this.m_20160_()) {
            for (Entity passenger : this.m_20197_()) {
                passenger.m_142535_(fallDistance, multiplier, source);
            }
        }
        return false;
    }

    /**
     * Calls the fall damage method directly with multiplier 1. Minecraft lets the block landed on
     * handle the fall first, so hay bales, slime and beds reduce or cancel it, and it also emits a
     * hit-ground game event.
     */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (this.f_19789_ > 0.0F) {
                this.m_142535_(this.f_19789_, 1.0F, DamageSource.f_19315_);
            }
            this.m_183634_();
        } else if (y < 0.0D) {
            this.f_19789_ -= (float) y;
        }
    }

    public void m_20321_(boolean downwards) {
        Vec3 motion = this.m_20184_();
        double y = downwards ? Math.max(-0.3D, motion.f_82480_ - 0.03D) : Math.min(0.7D, motion.f_82480_ + 0.06D);
        this.m_20334_(motion.f_82479_, y, motion.f_82481_);
        this.m_183634_();
    }

    public boolean m_7337_(Entity other) {
        return other.m_5829_() && !this.m_20365_(other);
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public void m_7334_(Entity other) {
        if (this.m_20365_(other) || other.f_19794_ || this.f_19794_) {
            return;
        }
        double dx = other.m_20185_() - this.m_20185_();
        double dz = other.m_20189_() - this.m_20189_();
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01D) {
            max = Math.sqrt(max);
            dx /= max;
            dz /= max;
            double scale = Math.min(1.0D, 1.0D / max) * 0.05D;
            dx *= scale;
            dz *= scale;
            if (!this.m_20160_()) {
                this.m_5997_(-dx, 0.0D, -dz);
            }
            if (!other.m_20160_()) {
                other.m_5997_(dx, 0.0D, dz);
            }
        }
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_6123_(Player player) {
    }

    public void m_5993_(Entity killed, int score, DamageSource source) {
    }

    protected void m_19970_(LivingEntity attacker, Entity target) {
    }

    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        this.m_7311_(this.remainingFireTicks + 1);
        if (this.remainingFireTicks == 0) {
            this.m_20254_(8);
        }
        this.m_6469_(DamageSource.f_19306_, 5.0F);
    }

    public void m_7822_(byte id) {
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!this.m_20067_()) {
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.m_5720_(), volume, pitch);
        }
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    protected SoundEvent m_5501_() {
        return null;
    }

    protected SoundEvent m_5509_() {
        return null;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public boolean m_6783_(double distanceSqr) {
        double size = this.m_142469_().m_82309_();
        if (Double.isNaN(size)) {
            size = 1.0D;
        }
        size = size * 64.0D;
        return distanceSqr < size * size;
    }

    public Component m_7755_() {
        Component custom = this.m_7770_();
        return custom != null ? custom : this.type.m_20676_();
    }

    public Component m_5446_() {
        return this.m_7755_();
    }

    public Component m_7770_() {
        return this.f_19804_.m_135370_(DATA_CUSTOM_NAME).orElse(null);
    }

    public boolean m_8077_() {
        return this.f_19804_.m_135370_(DATA_CUSTOM_NAME).isPresent();
    }

    public void m_6593_(Component name) {
        this.f_19804_.m_135381_(DATA_CUSTOM_NAME, Optional.ofNullable(name));
    }

    public boolean m_20151_() {
        return this.f_19804_.m_135370_(DATA_CUSTOM_NAME_VISIBLE);
    }

    public void m_20340_(boolean visible) {
        this.f_19804_.m_135381_(DATA_CUSTOM_NAME_VISIBLE, visible);
    }

    public void m_6352_(Component message, UUID sender) {
    }

    public Iterable<ItemStack> m_6167_() {
        return Collections.emptyList();
    }

    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    public Iterable<ItemStack> m_20158_() {
        List<ItemStack> all = new ArrayList<>();
        this.m_6167_().forEach(all::add);
        this.m_6168_().forEach(all::add);
        return all;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    public ItemEntity m_19983_(ItemStack stack) {
        return this.m_5552_(stack, 0.0F);
    }

    /**
     * Minecraft also gives the dropped item the default pick-up delay. Under Forge it adds the
     * item to the entity's captured drops, instead of spawning it, when capturing is on.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || this.f_19853_.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20186_() + yOffset, this.m_20189_(), stack);
        this.f_19853_.m_7967_(item);
        return item;
    }

    public Packet<?> m_5654_() {
        return null;
    }

    public void m_6452_(ServerPlayer player) {
    }

    public void m_6457_(ServerPlayer player) {
    }

    public boolean m_5807_() {
        return false;
    }

    public boolean m_6109_() {
        Entity controller = this.m_6688_();
        if (controller instanceof Player player) {
            return player.m_7578_();
        }
        return !this.f_19853_.f_46443_;
    }

    public Entity m_6688_() {
        return null;
    }

    public List<Entity> m_20197_() {
        return List.copyOf(this.passengers);
    }

    public Entity m_146895_() {
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    public boolean m_20160_() {
        return !this.passengers.isEmpty();
    }

    public boolean m_20159_() {
        return this.vehicle != null;
    }

    public Entity m_20202_() {
        return this.vehicle;
    }

    public Entity m_20201_() {
        Entity root = this;
        while (root.m_20159_()) {
            root = root.m_20202_();
        }
        return root;
    }

    public boolean m_20363_(Entity passenger) {
        return this.passengers.contains(passenger);
    }

    public boolean m_20367_(Entity entity) {
        for (Entity passenger : this.passengers) {
            if (passenger.equals(entity) || passenger.m_20367_(entity)) {
                return true;
            }
        }
        return false;
    }

    public boolean m_20365_(Entity other) {
        return this.m_20201_() == other.m_20201_();
    }

    public Iterable<Entity> m_146897_() {
        List<Entity> all = new ArrayList<>();
        for (Entity passenger : this.passengers) {
            all.add(passenger);
            passenger.m_146897_().forEach(all::add);
        }
        return all;
    }

    public boolean m_20152_() {
        return this instanceof LivingEntity;
    }

    public void m_5837_(ServerLevel level, LivingEntity killed) {
    }

    public boolean m_20329_(Entity vehicle) {
        return this.m_7998_(vehicle, false);
    }

    /**
     * Unless forced, Minecraft also refuses while the rider is sneaking or its boarding cooldown
     * has not run out, and fires the start-riding trigger for server players riding along.
     */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) {
            return false;
        }
        for (Entity e = vehicle; e.vehicle != null; e = e.vehicle) {
            if (e.vehicle == this) {
                return false;
            }
        }
        if (!force && !vehicle.m_7310_(this)) {
            return false;
        }
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, vehicle, this.f_19853_, true))) {
            return false;
        }
        if (this.m_20159_()) {
            this.m_8127_();
        }
        this.m_20124_(Pose.STANDING);
        this.vehicle = vehicle;
        this.vehicle.m_20348_(this);
        return true;
    }

    public void m_8127_() {
        this.m_6038_();
    }

    public void m_6038_() {
        if (this.vehicle != null) {
            Entity old = this.vehicle;
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, old, this.f_19853_, false))) {
                return;
            }
            this.vehicle = null;
            old.m_20351_(this);
        }
    }

    public void m_20153_() {
        for (int i = this.passengers.size() - 1; i >= 0; --i) {
            this.passengers.get(i).m_8127_();
        }
    }

    public void m_19877_() {
        this.m_20153_();
        this.m_8127_();
    }

    /**
     * Minecraft puts a player first only when the vehicle's controlling passenger is not a player.
     * Here the test is on the current first passenger instead.
     */
    protected void m_20348_(Entity passenger) {
        if (passenger.m_20202_() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        if (!this.f_19853_.f_46443_ && passenger instanceof Player && !(this.m_146895_() instanceof Player)) {
            this.passengers.add(0, passenger);
        } else {
            this.passengers.add(passenger);
        }
    }

    /**
     * Minecraft also gives the removed passenger a 60-tick boarding cooldown. No cooldown exists
     * here.
     */
    protected void m_20351_(Entity passenger) {
        if (passenger.m_20202_() == this) {
            throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
        }
        this.passengers.remove(passenger);
    }

    protected boolean m_7310_(Entity passenger) {
        return this.passengers.isEmpty();
    }

    public void m_7332_(Entity passenger) {
        this.m_19956_(passenger, Entity::m_6034_);
    }

    public void m_19956_(Entity passenger, MoveFunction callback) {
        if (this.m_20363_(passenger)) {
            double y = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
            callback.m_20372_(passenger, this.m_20185_(), y, this.m_20189_());
        }
    }

    public void m_6083_() {
        this.m_20256_(Vec3.f_82478_);
        this.m_8119_();
        if (this.m_20159_()) {
            this.m_20202_().m_7332_(this);
        }
    }

    public double m_6048_() {
        return this.dimensions.f_20378_ * 0.75D;
    }

    public double m_6049_() {
        return 0.0D;
    }

    public Vec3 m_7688_(LivingEntity passenger) {
        return new Vec3(this.m_20185_(), this.m_142469_().f_82292_, this.m_20189_());
    }

    /**
     * Minecraft also saves the custom name text, passengers, glowing, frozen ticks, portal
     * cooldown, scoreboard tags, Forge data and capabilities. Here only the name's visibility is
     * kept.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubleList(this.m_20185_(), this.m_20186_(), this.m_20189_()));
        Vec3 motion = this.m_20184_();
        tag.m_128365_("Motion", doubleList(motion.f_82479_, motion.f_82480_, motion.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(new FloatTag(this.m_146908_()));
        rotation.add(new FloatTag(this.m_146909_()));
        tag.m_128365_("Rotation", rotation);
        tag.m_128350_("FallDistance", this.f_19789_);
        tag.m_128376_("Fire", (short) this.remainingFireTicks);
        tag.m_128376_("Air", (short) this.m_20146_());
        tag.m_128379_("OnGround", this.f_19861_);
        tag.m_128379_("Invulnerable", this.invulnerable);
        tag.m_128362_("UUID", this.m_142081_());
        if (this.m_20151_()) {
            tag.m_128379_("CustomNameVisible", true);
        }
        if (this.m_20067_()) {
            tag.m_128379_("Silent", true);
        }
        if (this.m_20068_()) {
            tag.m_128379_("NoGravity", true);
        }
        this.m_7380_(tag);
        return tag;
    }

    private static ListTag doubleList(double... values) {
        ListTag list = new ListTag();
        for (double v : values) {
            list.add(new DoubleTag(v));
        }
        return list;
    }

    /**
     * Minecraft reads position and rotation even from short lists, clamps y to plus or minus 2.0E7
     * and throws on a non-finite position or rotation. Here a list of the wrong size leaves the
     * current value in place.
     */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rotation = tag.m_128437_("Rotation", 5);
        if (motion.size() == 3) {
            double mx = motion.m_128772_(0);
            double my = motion.m_128772_(1);
            double mz = motion.m_128772_(2);
            this.m_20334_(Math.abs(mx) > 10.0D ? 0.0D : mx, Math.abs(my) > 10.0D ? 0.0D : my, Math.abs(mz) > 10.0D ? 0.0D : mz);
        }
        if (pos.size() == 3) {
            this.m_20343_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        }
        if (rotation.size() == 2) {
            this.m_146922_(rotation.m_128775_(0));
            this.m_146926_(rotation.m_128775_(1));
        }
        this.m_146867_();
        this.m_5616_(this.m_146908_());
        this.m_5618_(this.m_146908_());
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.remainingFireTicks = tag.m_128448_("Fire");
        if (tag.m_128441_("Air")) {
            this.m_20301_(tag.m_128448_("Air"));
        }
        this.f_19861_ = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        this.m_20340_(tag.m_128471_("CustomNameVisible"));
        this.m_20225_(tag.m_128471_("Silent"));
        this.m_20242_(tag.m_128471_("NoGravity"));
        this.m_7378_(tag);
        this.m_20090_();
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        // Minecraft's form also quotes the name and adds the level after the id.
        return this.getClass().getSimpleName() + "[" + this.m_7755_().getString() + "/" + this.id
            + String.format(java.util.Locale.ROOT, ", x=%.2f, y=%.2f, z=%.2f]", this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    /**
     * Minecraft exposes the save flag through its own getter. This stub stores it but offers no
     * way to read it.
     */
    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean m_146965_() {
            return this.destroy;
        }
    }
}
