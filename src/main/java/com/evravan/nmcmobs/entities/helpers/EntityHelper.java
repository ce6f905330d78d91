package com.evravan.nmcmobs.entities.helpers;

import com.evravan.nmcmobs.entities.passive.BearEntity;
import com.evravan.nmcmobs.network.packets.client.PlayerMotionPacket;
import com.evravan.nmcmobs.network.packets.client.SpawnParticlePacket;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Static helpers shared by the mod's entities, goals and effects: turning toward things, motion
 * that reaches players, surface and random position searches, block boxes and side tests.
 */
public class EntityHelper {

    /**
     * Stored in BlockPos synched data to mean "no position", since there is no optional BlockPos
     * serializer. It lies below any world, so no real position equals it.
     */
    public static final BlockPos DATAMANAGER_NULL_POS = new BlockPos(0, -2048, 0);

    private static final float MOVING_LIMB_SWING = 0.15F;
    private static final float RUNNING_LIMB_SWING = 0.65F;

    /**
     * Entities whose daylight burning is switched off; weak, so a removed entity is forgotten.
     */
    private static final Set<Entity> DAYLIGHT_BURN_PROTECTED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public enum SIDE {
        FRONT, BACK, LEFT, RIGHT
    }

    // ------------------------------------------------------------------ animation speed

    public static boolean isMoving(float limbSwingAmount) {
        return limbSwingAmount < -MOVING_LIMB_SWING || limbSwingAmount > MOVING_LIMB_SWING;
    }

    public static boolean isRunning(float limbSwingAmount) {
        return limbSwingAmount < -RUNNING_LIMB_SWING || limbSwingAmount > RUNNING_LIMB_SWING;
    }

    // ------------------------------------------------------------------ turning

    /**
     * Turns toward the target's eyes (or the centre of its box when it is not living), at most
     * maxYawIncrease / maxPitchIncrease degrees per call.
     */
    public static void faceEntity(Entity entity, Entity target, float maxYawIncrease, float maxPitchIncrease) {
        if (target == null) {
            return;
        }
        double targetY = target instanceof LivingEntity ? target.m_20188_() : (target.m_142469_().f_82289_ + target.m_142469_().f_82292_) / 2.0D;
        facePos(entity, target.m_20185_(), targetY, target.m_20189_(), maxYawIncrease, maxPitchIncrease);
    }

    /**
     * Same, looking from eyeOffset above the entity's feet to eyeOffset above the target's.
     */
    public static void faceEntity(Entity entity, Entity target, float maxYawIncrease, float maxPitchIncrease, float eyeOffset) {
        if (target == null) {
            return;
        }
        face(entity, entity.m_20186_() + eyeOffset, target.m_20185_(), target.m_20186_() + eyeOffset, target.m_20189_(), maxYawIncrease, maxPitchIncrease);
    }

    public static void faceBlock(Entity entity, BlockPos pos, float maxYawIncrease, float maxPitchIncrease) {
        if (pos == null) {
            return;
        }
        facePos(entity, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, maxYawIncrease, maxPitchIncrease);
    }

    public static void faceVec(Entity entity, Vec3 pos, float maxYawIncrease, float maxPitchIncrease) {
        if (pos == null) {
            return;
        }
        facePos(entity, pos.f_82479_, pos.f_82480_, pos.f_82481_, maxYawIncrease, maxPitchIncrease);
    }

    public static void facePos(Entity entity, double x, double y, double z, float maxYawIncrease, float maxPitchIncrease) {
        face(entity, entity.m_20188_(), x, y, z, maxYawIncrease, maxPitchIncrease);
    }

    private static void face(Entity entity, double eyeY, double x, double y, double z, float maxYawIncrease, float maxPitchIncrease) {
        double dx = x - entity.m_20185_();
        double dz = z - entity.m_20189_();
        double dy = y - eyeY;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Mth.m_14136_(dz, dx) * (180D / Math.PI)) - 90.0F;
        float pitch = (float) (-(Mth.m_14136_(dy, horizontal) * (180D / Math.PI)));

        float newYaw = updateRotation(entity.m_146908_(), yaw, maxYawIncrease);
        entity.m_146926_(updateRotation(entity.m_146909_(), pitch, maxPitchIncrease));
        entity.m_146922_(newYaw);
        if (entity instanceof LivingEntity living) {
            living.f_20885_ = newYaw;
            living.f_20883_ = newYaw;
        }
    }

    private static float updateRotation(float current, float wanted, float maxIncrease) {
        float diff = Mth.m_14177_(wanted - current);
        if (diff > maxIncrease) {
            diff = maxIncrease;
        }
        if (diff < -maxIncrease) {
            diff = -maxIncrease;
        }
        return current + diff;
    }

    /**
     * The yaw, in degrees, that points the entity at (x, z).
     */
    public static float rotateFromPos(Entity entity, double x, double z) {
        double dx = x - entity.m_20185_();
        double dz = z - entity.m_20189_();
        return Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * (180D / Math.PI)) - 90.0F);
    }

    // ------------------------------------------------------------------ facing and sides

    /**
     * True when the other entity lies within maxAngle degrees either side of where the entity
     * looks (its head yaw when living). The test is BearEntity.isFacing, which takes the offset
     * from the other position to the entity.
     */
    public static boolean isFacingEntity(Entity entity, Entity other, float maxAngle) {
        if (entity == null || other == null) {
            return false;
        }
        return BearEntity.isFacing(lookYaw(entity), entity.m_20185_() - other.m_20185_(), entity.m_20189_() - other.m_20189_(), maxAngle);
    }

    public static boolean isFacingBlock(Entity entity, BlockPos pos, float maxAngle) {
        if (entity == null || pos == null) {
            return false;
        }
        return BearEntity.isFacing(lookYaw(entity), entity.m_20185_() - (pos.m_123341_() + 0.5D), entity.m_20189_() - (pos.m_123343_() + 0.5D), maxAngle);
    }

    private static float lookYaw(Entity entity) {
        return entity instanceof LivingEntity living ? living.f_20885_ : entity.m_146908_();
    }

    /**
     * Signed difference between the entity's yaw and the yaw toward (x, z), in (-180, 180].
     */
    private static float angleTo(Entity entity, double x, double z) {
        return Mth.m_14177_(rotateFromPos(entity, x, z) - entity.m_146908_());
    }

    public static SIDE getFrontOrBack(Entity entity, Entity other) {
        return Math.abs(angleTo(entity, other.m_20185_(), other.m_20189_())) <= 90.0F ? SIDE.FRONT : SIDE.BACK;
    }

    /**
     * With yaw 0 the entity looks toward +z and its left side is +x.
     */
    public static SIDE getLeftOrRight(Entity entity, Entity other) {
        double yaw = entity.m_146908_() * (Math.PI / 180D);
        double dx = other.m_20185_() - entity.m_20185_();
        double dz = other.m_20189_() - entity.m_20189_();
        double left = dx * Math.cos(yaw) + dz * Math.sin(yaw);
        return left >= 0 ? SIDE.LEFT : SIDE.RIGHT;
    }

    /**
     * The local offset (x to the left, y up, z forward) turned by the entity's yaw and added to its
     * position.
     */
    public static Vec3 getOffsetPosFromRot(Entity entity, Vec3 offset) {
        return entity.m_20182_().m_82549_(offset.m_82524_(-entity.m_146908_() * ((float) Math.PI / 180F)));
    }

    // ------------------------------------------------------------------ vectors and motion

    /**
     * The unit vector from one point to the other (zero when they are the same).
     */
    public static Vec3 normalizeDist(Vec3 from, Vec3 to) {
        return to.m_82546_(from).m_82541_();
    }

    public static Vec3 blockPosToVec(BlockPos pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
    }

    /**
     * Sets the motion and marks it for sending; a server player also gets it through
     * PlayerMotionPacket, since a player's motion is decided on its client.
     */
    public static void setEntityMotion(Entity entity, double x, double y, double z) {
        entity.m_20334_(x, y, z);
        entity.f_19864_ = true;
        if (entity instanceof ServerPlayer player) {
            PacketUtil.sendToClient(player, new PlayerMotionPacket(player.m_142081_(), x, y, z));
        }
    }

    public static void setEntityMotion(Entity entity, Vec3 motion) {
        setEntityMotion(entity, motion.f_82479_, motion.f_82480_, motion.f_82481_);
    }

    /**
     * Pushes the target away from the source: horizontal strength along the line between them
     * (reduced by knockback resistance) and a vertical lift.
     */
    public static void knockBackEntityFromOtherEntity(Entity source, Entity target, double horizontal, double vertical) {
        double dx = target.m_20185_() - source.m_20185_();
        double dz = target.m_20189_() - source.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4D) {
            double angle = source.m_146908_() * (Math.PI / 180D);
            dx = -Math.sin(angle);
            dz = Math.cos(angle);
            dist = 1.0D;
        }
        double resistance = 0.0D;
        if (target instanceof LivingEntity living && living.m_21051_(Attributes.f_22278_) != null) {
            resistance = Math.max(0.0D, Math.min(1.0D, living.m_21133_(Attributes.f_22278_)));
        }
        double strength = horizontal * (1.0D - resistance);
        Vec3 motion = target.m_20184_();
        setEntityMotion(target, motion.f_82479_ / 2.0D + dx / dist * strength, vertical * (1.0D - resistance), motion.f_82481_ / 2.0D + dz / dist * strength);
    }

    /**
     * Steers a small flier away from a solid block ahead of it or just under it.
     */
    public static void avoidBlocks(Entity entity) {
        Vec3 motion = entity.m_20184_();
        Vec3 horizontal = new Vec3(motion.f_82479_, 0.0D, motion.f_82481_);
        Level world = entity.f_19853_;
        double reach = entity.m_20205_() / 2.0D + 0.5D;
        if (horizontal.m_82556_() > 1.0E-6D) {
            Vec3 ahead = entity.m_20182_().m_82549_(horizontal.m_82541_().m_82490_(reach));
            BlockPos front = new BlockPos(ahead);
            if (blocksMotion(world, front) || blocksMotion(world, front.m_6630_(1))) {
                entity.m_20334_(-motion.f_82479_ * 0.5D, Math.max(motion.f_82480_, 0.1D), -motion.f_82481_ * 0.5D);
                motion = entity.m_20184_();
            }
        }
        if (blocksMotion(world, new BlockPos(entity.m_20182_().m_82520_(0.0D, -0.5D, 0.0D))) && motion.f_82480_ < 0.05D) {
            entity.m_20334_(motion.f_82479_, 0.05D, motion.f_82481_);
        }
    }

    private static boolean blocksMotion(Level world, BlockPos pos) {
        return world.m_8055_(pos).m_60767_().m_76334_();
    }

    // ------------------------------------------------------------------ health and damage

    public static boolean isHealthEqualOrLower(LivingEntity entity, double fraction) {
        return entity.m_21223_() <= entity.m_21233_() * fraction;
    }

    /**
     * Deals percent % of the entity's maximum health.
     */
    public static boolean dealPercentDamage(LivingEntity entity, DamageSource source, int percent) {
        return entity.m_6469_(source, entity.m_21233_() * percent / 100.0F);
    }

    // ------------------------------------------------------------------ positions

    public static boolean invalidPos(BlockPos pos) {
        return pos == null || pos.equals(DATAMANAGER_NULL_POS);
    }

    /**
     * The topmost block at or below pos that blocks motion or holds a fluid (the block itself, not
     * the air above it). With none down to the bottom of the world, the column at y 0 is returned.
     */
    public static BlockPos getSurfaceLevel(Level world, BlockPos pos) {
        int top = Math.min(pos.m_123342_(), world.m_151558_() - 1);
        int bottom = world.m_141937_();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = top; y >= bottom; y--) {
            cursor.m_122178_(pos.m_123341_(), y, pos.m_123343_());
            BlockState state = world.m_8055_(cursor);
            if (!state.m_60795_() && (state.m_60767_().m_76334_() || !state.m_60819_().m_76178_())) {
                return cursor.m_7949_();
            }
        }
        return new BlockPos(pos.m_123341_(), 0, pos.m_123343_());
    }

    /**
     * The point standing on the surface under pos (the top face of the surface block), or null when
     * the column holds nothing to stand on.
     */
    @Nullable
    public static Vec3 getSurfaceLevel(Level world, Vec3 pos) {
        BlockPos start = new BlockPos(pos);
        int top = Math.min(start.m_123342_(), world.m_151558_() - 1);
        for (int y = top; y >= world.m_141937_(); y--) {
            BlockPos p = new BlockPos(start.m_123341_(), y, start.m_123343_());
            BlockState state = world.m_8055_(p);
            if (!state.m_60795_() && (state.m_60767_().m_76334_() || !state.m_60819_().m_76178_())) {
                return new Vec3(pos.f_82479_, y + 1, pos.f_82481_);
            }
        }
        return null;
    }

    /**
     * A random column within radius of center (square), at height y.
     */
    public static BlockPos getRandomPos(Level world, Random random, BlockPos center, int radius, int y) {
        int r = Math.max(radius, 0);
        int x = center.m_123341_() + random.nextInt(r * 2 + 1) - r;
        int z = center.m_123343_() + random.nextInt(r * 2 + 1) - r;
        return new BlockPos(x, y, z);
    }

    /**
     * A random column within radius of center, at the air block just above its surface.
     */
    public static BlockPos getRandomPosSurface(Level world, Random random, BlockPos center, int radius) {
        BlockPos column = getRandomPos(world, random, center, radius, world.m_151558_() - 1);
        return getSurfaceLevel(world, column).m_7494_();
    }

    // ------------------------------------------------------------------ boxes

    /**
     * Every block position whose cell overlaps the box.
     */
    public static Iterable<BlockPos> getPosInAABB(Level world, AABB box) {
        int minX = Mth.m_14107_(box.f_82288_);
        int minY = Mth.m_14107_(box.f_82289_);
        int minZ = Mth.m_14107_(box.f_82290_);
        int maxX = Math.max(minX, Mth.m_14165_(box.f_82291_) - 1);
        int maxY = Math.max(minY, Mth.m_14165_(box.f_82292_) - 1);
        int maxZ = Math.max(minZ, Mth.m_14165_(box.f_82293_) - 1);
        List<BlockPos> list = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    list.add(new BlockPos(x, y, z));
                }
            }
        }
        return list;
    }

    public static Iterable<BlockState> getBlocksInAABB(Level world, AABB box) {
        List<BlockState> list = new ArrayList<>();
        for (BlockPos pos : getPosInAABB(world, box)) {
            list.add(world.m_8055_(pos));
        }
        return list;
    }

    /**
     * Breaks every block in the box except air and unbreakable blocks.
     */
    public static void destroyBlocksInAABB(Level world, AABB box, boolean dropItems) {
        for (BlockPos pos : getPosInAABB(world, box)) {
            BlockState state = world.m_8055_(pos);
            if (!state.m_60795_() && state.m_60800_(world, pos) >= 0.0F) {
                world.m_46961_(pos, dropItems);
            }
        }
    }

    /**
     * Living entities standing near the segment from -> to: within radius of it horizontally and
     * from the segment's lower end up to height above its higher end.
     */
    public static List<LivingEntity> getAllEntities(Level world, BlockPos from, BlockPos to, double radius, double height) {
        Vec3 a = new Vec3(from.m_123341_() + 0.5D, from.m_123342_(), from.m_123343_() + 0.5D);
        Vec3 b = new Vec3(to.m_123341_() + 0.5D, to.m_123342_(), to.m_123343_() + 0.5D);
        AABB box = new AABB(a.f_82479_, Math.min(a.f_82480_, b.f_82480_), a.f_82481_, b.f_82479_, Math.max(a.f_82480_, b.f_82480_) + height, b.f_82481_).m_82377_(radius, 0.0D, radius);
        List<LivingEntity> result = new ArrayList<>();
        double sx = b.f_82479_ - a.f_82479_;
        double sz = b.f_82481_ - a.f_82481_;
        double lengthSq = sx * sx + sz * sz;
        for (LivingEntity entity : world.m_45976_(LivingEntity.class, box)) {
            double px = entity.m_20185_() - a.f_82479_;
            double pz = entity.m_20189_() - a.f_82481_;
            double t = lengthSq < 1.0E-6D ? 0.0D : Math.max(0.0D, Math.min(1.0D, (px * sx + pz * sz) / lengthSq));
            double ox = px - sx * t;
            double oz = pz - sz * t;
            double reach = radius + entity.m_20205_() / 2.0D;
            if (ox * ox + oz * oz <= reach * reach) {
                result.add(entity);
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ world effects

    /**
     * count particles around pos (each axis spread by the offsets, centred), sent to the clients
     * near pos when called on the server.
     */
    public static void spawnParticles(Level world, ParticleOptions particle, Vec3 pos, Vec3 motion, Vec3 posOffset, Vec3 motionOffset, int count) {
        if (world instanceof ServerLevel server) {
            PacketUtil.playToAllNear(server, new BlockPos(pos), 64.0D, new SpawnParticlePacket(particle, pos, motion, posOffset, motionOffset, count));
        } else {
            Random rand = world.f_46441_;
            for (int i = 0; i < count; i++) {
                world.m_7106_(particle,
                        pos.f_82479_ + (rand.nextFloat() - 0.5F) * posOffset.f_82479_,
                        pos.f_82480_ + (rand.nextFloat() - 0.5F) * posOffset.f_82480_,
                        pos.f_82481_ + (rand.nextFloat() - 0.5F) * posOffset.f_82481_,
                        motion.f_82479_ + (rand.nextFloat() - 0.5F) * motionOffset.f_82479_,
                        motion.f_82480_ + (rand.nextFloat() - 0.5F) * motionOffset.f_82480_,
                        motion.f_82481_ + (rand.nextFloat() - 0.5F) * motionOffset.f_82481_);
            }
        }
    }

    /**
     * A real (damaging) lightning bolt on the block; server only.
     */
    public static void summonThunder(Level world, BlockPos pos) {
        if (world.f_46443_ || invalidPos(pos)) {
            return;
        }
        LightningBolt thunder = EntityType.f_20465_.m_20615_(world);
        if (thunder != null) {
            thunder.m_6027_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
            thunder.m_20874_(false);
            world.m_7967_(thunder);
        }
    }

    // ------------------------------------------------------------------ spawning and daylight

    /**
     * Monster rule for m_5545_: never on peaceful; spawners always; otherwise only where it is
     * dark enough, as vanilla monsters.
     */
    public static boolean canSpawnMonster(LevelAccessor world, MobSpawnType reason, BlockPos pos) {
        if (world.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }
        if (reason == MobSpawnType.SPAWNER) {
            return true;
        }
        if (world instanceof ServerLevelAccessor server) {
            return Monster.m_33008_(server, pos, world.m_5822_());
        }
        return true;
    }

    public static boolean hasNMCDaylightBurnProtection(Entity entity) {
        return DAYLIGHT_BURN_PROTECTED.contains(entity);
    }

    public static void setNMCDaylightBurnProtection(Entity entity, boolean protect) {
        if (protect) {
            DAYLIGHT_BURN_PROTECTED.add(entity);
        } else {
            DAYLIGHT_BURN_PROTECTED.remove(entity);
        }
    }
}
