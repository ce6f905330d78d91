/*
 * Collects static helpers used by the mod's entities. It covers random values, 2D distance and
 * angle math on the f_82479_ and f_82481_ components, checks on the stacks in both hands, clearing
 * nearby leaf blocks, spawning particle clouds on server or client levels, and entity lookup by id
 * or UUID. Randomness comes from the shared RAND instance and from Math.random(). The client-side
 * lookups go through the Minecraft class, which exists only in a client environment. No method
 * depends on another being called first.
 */
package com.evravan.nmcmobs.util;

import com.evravan.nmcmobs.ducks.EntityDuck;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.network.packets.client.S2CSetEntityBooleanPacket;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Spliterators;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NMCUtility {
    private static final Random RAND = new Random();

    /**
     * Plain cast. Any entity passed in must implement EntityDuck at runtime, or a
     * ClassCastException is thrown.
     */
    public static EntityDuck getDuck(Entity mob) {
        return (EntityDuck) mob;
    }

    /**
     * Runs init on the object and returns that same object, so a value can be built and configured
     * in one expression. isHoldingItem uses it to fill a set inline.
     */
    public static <T> T make(T item, Consumer<T> init) {
        init.accept(item);
        return item;
    }

    public static ResourceLocation getWorldKey(Level world) { return world.m_46472_().m_135782_(); }

    /**
     * Difference of two uniform floats in [0, 1) lies in (-1, 1). Scaled by 0.2 and shifted by 1,
     * it gives a pitch in (0.8, 1.2) that clusters around 1.0.
     */
    public static float getRandomPitch() {
        return (RAND.nextFloat() - RAND.nextFloat()) * 0.2F + 1.0F;
    }

    /**
     * A null entity is ignored. The flag is set locally first. When m_5776_() on the entity's
     * f_19853_ returns false, that level is cast to ServerLevel and the new value is sent to all
     * players, so their copies of the entity match.
     */
    public static void setDismountingPrevented(LivingEntity livingEntity, boolean state) {
        if (livingEntity != null) {
            getDuck(livingEntity).setDismountingPrevented(state);
            if (!livingEntity.f_19853_.m_5776_()) {
                PacketUtil.playToAll((ServerLevel) livingEntity.f_19853_, new S2CSetEntityBooleanPacket(
                        S2CSetEntityBooleanPacket.Type.DISMOUNTING_PREVENTED, livingEntity.m_142049_(), state));
            }
        }
    }

    /**
     * Scans a box of block offsets from m_142538_() and removes each LeavesBlock or
     * Blocks.f_50685_ with m_46961_(p, false). i and j run from (int) -m_20205_() while staying
     * below m_20205_(). For 1.5 that gives -1, 0 and 1; for 0.6 the cast truncates to 0, so only
     * offset 0 is scanned. k runs from 0 while it stays below m_20206_() + 1, so a value of 2.0
     * covers k = 0, 1 and 2.
     */
    public static void removeLeavesBlockAroundEntity(Entity entity) {
        for (int i = (int) -entity.m_20205_(); i < entity.m_20205_(); i++) {
            for (int j = (int) -entity.m_20205_(); j < entity.m_20205_(); j++) {
                for (int k = 0; k < entity.m_20206_() + 1f; k++) {
                    BlockPos p = entity.m_142538_().m_142082_(i, k, j);
                    Block block = entity.f_19853_.m_8055_(p).m_60734_();
                    if (block instanceof LeavesBlock || block == Blocks.f_50685_) {
                        entity.f_19853_.m_46961_(p, false);
                    }
                }
            }
        }
    }

    /**
     * Both goal sets are handled the same way. Entries for which m_7620_() holds get m_8041_()
     * called before the set is cleared, because after clear() the wrappers can no longer be
     * reached.
     */
    public static void clearMobAI(Mob mob) {
        Set<WrappedGoal> goalSet = mob.f_21345_.m_148105_();
        goalSet.stream().filter(WrappedGoal::m_7620_).forEach(WrappedGoal::m_8041_);
        goalSet.clear();

        Set<WrappedGoal> targetSet = mob.f_21346_.m_148105_();
        targetSet.stream().filter(WrappedGoal::m_7620_).forEach(WrappedGoal::m_8041_);
        targetSet.clear();
    }

    /**
     * Planar distance between (a1, b1) and (a2, b2). For (0, 0) and (3, 4) the squared distance is
     * 25 and the result is 5.
     */
    public static double getDistance(double a1, double b1, double a2, double b2) {
        return Math.sqrt(getDistanceSq(a1, b1, a2, b2));
    }

    public static double getDistanceSq(double a1, double b1, double a2, double b2) {
        return Math.pow(a1 - a2, 2) + Math.pow(b1 - b2, 2);
    }

    /**
     * Uses only m_20185_() and m_20189_() of each entity, so the third coordinate has no effect on
     * the result.
     */
    public static double getDistanceSq(Entity e1, Entity e2) {
        return Math.pow(e1.m_20185_() - e2.m_20185_(), 2) + Math.pow(e1.m_20189_() - e2.m_20189_(), 2);
    }

    /**
     * True when at least one listed item is held with a count of at least 1. An empty collection
     * gives false.
     */
    public static boolean isHoldingItem(LivingEntity livingEntity, Collection<Item> items) {
        return items.stream().anyMatch(item -> isHoldingItem(livingEntity, item));
    }

    public static boolean isHoldingItem(LivingEntity livingEntity, Item item) {
        return isHoldingItem(livingEntity, item, 1);
    }

    /**
     * Matches stacks whose m_41720_() is the same instance as item, by identity rather than
     * equality.
     */
    public static boolean isHoldingItem(LivingEntity livingEntity, Item item, int amount) {
        return isHoldingItem(livingEntity, (Predicate<ItemStack>)stack -> stack.m_41720_() == item, amount);
    }

    public static boolean isHoldingItem(LivingEntity livingEntity, Predicate<ItemStack> predicate) {
        return isHoldingItem(livingEntity, predicate, 1);
    }

    /**
     * Puts the m_21205_() and m_21206_() stacks into a set, keeps those the predicate accepts, and
     * compares the sum of their m_41613_() counts with amount. Counts from both hands add up: 3
     * matching in one hand and 2 in the other satisfy amount 4, because 5 >= 4.
     */
    public static boolean isHoldingItem(LivingEntity livingEntity, Predicate<ItemStack> predicate, int amount) {
        return StreamSupport.stream(NMCUtility.make(new HashSet<ItemStack>(), set -> {
            set.add(livingEntity.m_21205_());
            set.add(livingEntity.m_21206_());
        }).spliterator(), false).filter(predicate).mapToInt(ItemStack::m_41613_).sum() >= amount;
    }

    public static AABB getExpandedFromOriginAABB(Vec3 origin, double expand) {
        return getExpandedFromOriginAABB(origin, expand, expand, expand);
    }

    /**
     * Box spans origin minus to origin plus each half-extent. Origin (10, 64, 10) with expand 2
     * gives corners (8, 62, 8) and (12, 66, 12).
     */
    public static AABB getExpandedFromOriginAABB(Vec3 origin, double expandX, double expandY, double expandZ) {
        return new AABB(origin.f_82479_ - expandX, origin.f_82480_ - expandY, origin.f_82481_ - expandZ,
                origin.f_82479_ + expandX, origin.f_82480_ + expandY, origin.f_82481_ + expandZ);
    }

    /**
     * Reads through the client's Minecraft instance, so it can only run where the client classes
     * are loaded.
     */
    public static Entity getEntityByID(int id) {
        return Minecraft.m_91087_().f_91073_.m_6815_(id);
    }

    public static double getVerticalDegs(Vec3 pos1, Vec3 anglePos, Vec3 pos2) {
        return Math.toDegrees(getVerticalRads(pos1, anglePos, pos2));
    }

    public static double getVerticalDegs(Entity looking, Entity lookedAt) {
        return getVerticalDegs(looking.m_20182_(), lookedAt.m_20182_());
    }

    public static double getVerticalDegs(Vec3 looking, Entity lookedAt) {
        return getVerticalDegs(looking, lookedAt.m_20182_());
    }

    /**
     * Takes a reference point from looking via m_82520_(1, 0, 0) and measures the signed angle at
     * looking from that point to lookedAt. The result is subtracted from 360. Since the inner
     * degrees lie in (-180, 180], the result lies in [180, 540); for example, an inner 90 becomes
     * 270.
     */
    public static double getVerticalDegs(Vec3 looking, Vec3 lookedAt) {
        return 360f - getVerticalDegs(looking.m_82520_(1, 0, 0), looking, lookedAt);
    }

    /**
     * Both points are translated relative to anglePos, and their f_82479_ and f_82481_ components
     * are passed on, so the angle is measured in that plane with anglePos as its vertex.
     */
    public static double getVerticalRads(Vec3 pos1, Vec3 anglePos, Vec3 pos2) {
        Vec3 translatedP1 = pos1.m_82546_(anglePos);
        Vec3 translatedP2 = pos2.m_82546_(anglePos);
        return getAngleRads(translatedP1.f_82479_, translatedP1.f_82481_, translatedP2.f_82479_, translatedP2.f_82481_);
    }

    /**
     * Same as getVerticalRads, but it measures in the plane of the f_82481_ and f_82480_
     * components.
     */
    public static double getHorizontalRads(Vec3 pos1, Vec3 anglePos, Vec3 pos2) {
        Vec3 translatedP1 = pos1.m_82546_(anglePos);
        Vec3 translatedP2 = pos2.m_82546_(anglePos);
        return getAngleRads(translatedP1.f_82481_, translatedP1.f_82480_, translatedP2.f_82481_, translatedP2.f_82480_);
    }

    public static double getHorizontalDegs(Vec3 pos1, Vec3 anglePos, Vec3 pos2) {
        return Math.toDegrees(getHorizontalRads(pos1, anglePos, pos2));
    }

    // Signed angle between the two 2D vectors (cross product over dot product)
    public static double getAngleRads(double p1x, double p1z, double p2x, double p2z) {
        // The result lies in (-pi, pi], and its sign gives the turning direction. For p1 = (1, 0)
        // and p2 = (0, 1), the cross term is 1 and the dot term is 0, giving pi/2. For p2 = (0,
        // -1), it gives -pi/2.
        return Math.atan2(p2z * p1x - p2x * p1z, p1x * p2x + p1z * p2z);
    }

    public static BlockPos offsetBlockPosInRadius(BlockPos originPos, double minRadius, double maxRadius) {
        return new BlockPos(offsetVec3InRadiusRandomly(new Vec3(originPos.m_123341_(), originPos.m_123342_(),
                originPos.m_123343_()), minRadius, maxRadius));
    }

    /**
     * Radius is uniform in [minRadius, maxRadius) through map(), and the angle is uniform in [0,
     * 360) degrees.
     */
    public static Vec3 offsetVec3InRadiusRandomly(Vec3 originPos, double minRadius, double maxRadius) {
        return offsetVec3InRadius(originPos, map(Math.random(), 0, 1, minRadius, maxRadius), Math.random() * 360);
    }

    /**
     * Angle is taken in degrees. The offset goes to the first and third components, and the middle
     * one is kept. With radius 2 and angle 90, the result is about (x, y, z + 2).
     */
    public static Vec3 offsetVec3InRadius(Vec3 originPos, double radius, double angle) {
        angle = Math.toRadians(angle);
        return new Vec3(originPos.m_7096_() + radius * Math.cos(angle), originPos.m_7098_(), originPos.m_7094_() + radius * Math.sin(angle));
    }

    /**
     * Linear remap without clamping, so an input outside [inLow, inHigh] extrapolates. map(0.25,
     * 0, 1, 10, 20) gives 12.5. An empty input range would divide by zero, so it returns outHigh
     * instead.
     */
    public static double map(double input, double inLow, double inHigh, double outLow, double outHigh) {
        if (inLow == inHigh) {
            return outHigh;
        }
        return (input - inLow) / (inHigh - inLow) * (outHigh - outLow) + outLow;
    }

    public static<T extends ParticleOptions> void addParticles(T type, ServerLevel world, Vec3 pos, int count, double offsetMax) {
        addParticles(type, world, pos, count, offsetMax, 0.1);
    }

    /**
     * A null world spawns nothing, and count <= 0 spawns nothing. Each particle is sent with count
     * 1 at a point uniform in a cube of side offsetMax centred on pos; offsetMax 1 gives up to
     * ±0.5 per axis. Each of the three spread arguments is a random value in [0, 0.02).
     */
    public static<T extends ParticleOptions> void addParticles(T type, ServerLevel world, Vec3 pos, int count, double offsetMax, double speed) {
        if (world == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            world.m_8767_(type, pos.m_7096_() - offsetMax / 2 + Math.random() * offsetMax, pos.m_7098_() - offsetMax / 2 + Math.random() * offsetMax, pos.m_7094_() - offsetMax / 2 + Math.random() * offsetMax, 1, Math.random() * .02, Math.random() * .02, Math.random() * .02, speed);
        }
    }

    /**
     * Same placement as the server version. Here each particle gets a random velocity in [0, 0.02)
     * per axis, and no speed argument is passed.
     */
    public static<T extends ParticleOptions> void addParticles(T type, ClientLevel world, Vec3 pos, int count, double offsetMax) {
        if (world == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            world.m_7106_(type, pos.m_7096_() - offsetMax / 2 + Math.random() * offsetMax, pos.m_7098_() - offsetMax / 2 + Math.random() * offsetMax, pos.m_7094_() - offsetMax / 2 + Math.random() * offsetMax, Math.random() * .02, Math.random() * .02, Math.random() * .02);
        }
    }

    /**
     * Inclusive of both 0 and a, so getRandomInt(3) yields 0 to 3.
     */
    public static int getRandomInt(int a) {
        return getRandomInt(0, a);
    }

    /**
     * Bounds are swapped when given in reverse, so the order of the arguments does not matter.
     * Both ends are inclusive: (2, 5) computes 2 + r * 4 with r in [0, 1), which truncates to 2,
     * 3, 4 or 5.
     */
    public static int getRandomInt(int a, int b) {
        if (a > b) {
            int temp = b;
            b = a;
            a = temp;
        }
        return (int) (a + Math.random() * (b - a + 1));
    }

    /**
     * Tests each hand's stack once. When both pass, one hand is picked at random with about equal
     * odds. Null is returned for a null entity or when neither hand passes, so callers must handle
     * null.
     */
    public static InteractionHand getPredicateHand(LivingEntity livingEntity, Predicate<ItemStack> predicate) {
        if (livingEntity != null) {
            boolean mainHandPassed = predicate.test(livingEntity.m_21120_(InteractionHand.MAIN_HAND));
            boolean offHandPassed = predicate.test(livingEntity.m_21120_(InteractionHand.OFF_HAND));

            if (mainHandPassed && offHandPassed) {
                return (Math.random() <= .5) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            } else if (mainHandPassed) {
                return InteractionHand.MAIN_HAND;
            } else if (offHandPassed) {
                return InteractionHand.OFF_HAND;
            }
        }

        return null;
    }

    /**
     * Linear scan over every entity in the level, stopping at the first one whose m_142081_()
     * equals uuid. Returns null when no entity matches.
     */
    public static Entity getWorldEntityByUUID(ServerLevel world, UUID uuid) {
        return toStream(world.m_142646_()).filter(e -> e.m_142081_().equals(uuid)).findFirst().orElse(null);
    }

    public static<T extends EntityAccess> Stream<T> toStream(LevelEntityGetter<T> entityGetter) {
        return toStream(entityGetter.m_142273_().iterator());
    }

    public static<T> Stream<T> toStream(Iterable<T> iterable) {
        return toStream(iterable.iterator());
    }

    /**
     * Wraps the iterator in a sequential stream with unknown size and no characteristics. The
     * iterator is consumed by the stream, so it cannot be reused afterwards.
     */
    public static<T> Stream<T> toStream(Iterator<T> iterator) {
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(iterator, 0), false);
    }

    /**
     * Returns on the first block state in the bounding box for which m_60767_().m_76334_() holds.
     * An empty box gives false.
     */
    public static boolean isEntityCollidingWithBlocks(Entity entity) {
        for (BlockState state : EntityHelper.getBlocksInAABB(entity.f_19853_, entity.m_142469_())) {
            if (state.m_60767_().m_76334_()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Also true for a block whose m_60819_().m_76178_() is false, even when the check in
     * isEntityCollidingWithBlocks would fail.
     */
    public static boolean isEntityCollidingWithBlocksOrFluid(Entity entity) {
        for (BlockState state : EntityHelper.getBlocksInAABB(entity.f_19853_, entity.m_142469_())) {
            if (state.m_60767_().m_76334_() || !state.m_60819_().m_76178_()) {
                return true;
            }
        }

        return false;
    }

    public static class Client {
        /**
         * Taken once when Client is first used and reused for every lookup afterwards.
         */
        private static final Minecraft MC = Minecraft.m_91087_();

        public static Entity getEntityByID(int id) {
            return MC.f_91073_.m_6815_(id);
        }
    }
}
