package com.evravan.nmcmobs.entities.helpers.laser;

import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.network.packets.client.PacketLaserParticles;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Point-sampled rays: line of sight, blocks in the way, entities crossed, and lasers (damage on the
 * server plus a PacketLaserParticles beam for the clients).
 */
public class RayTraceHelper {

    /**
     * Longest beam, in blocks; goals scale a unit aim vector by it.
     */
    public static final double LASER_MAX_DIST = 30.0D;

    /**
     * Clients draw only the part of a beam within 64 blocks of their player, so the packet goes a
     * little farther than that.
     */
    private static final double LASER_PACKET_RANGE = 96.0D;

    /**
     * Points from `from` to `to`, about `precision` per block, both ends included. With
     * stopAtBlock, the list ends before the first point inside a block that blocks motion.
     */
    public static List<Vec3> getRayTracePoints(Level world, Vec3 from, Vec3 to, double precision, boolean stopAtBlock) {
        List<Vec3> points = new ArrayList<>();
        Vec3 diff = to.m_82546_(from);
        int steps = Math.max(1, (int) Math.ceil(diff.m_82553_() * Math.max(precision, 1.0D)));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(diff.m_82490_((double) i / steps));
            if (stopAtBlock && isBlocking(world, point)) {
                break;
            }
            points.add(point);
        }
        return points;
    }

    public static boolean isBlockBlocking(Level world, List<Vec3> points) {
        for (Vec3 point : points) {
            if (isBlocking(world, point)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlocking(Level world, Vec3 point) {
        return world.m_8055_(new BlockPos(point)).m_60767_().m_76334_();
    }

    /**
     * Eye-to-eye line of sight, with no motion-blocking block in between.
     */
    public static boolean canSee(LivingEntity entity, LivingEntity target) {
        if (entity == null || target == null || entity.f_19853_ != target.f_19853_) {
            return false;
        }
        Vec3 from = entity.m_20182_().m_82520_(0.0D, entity.m_20192_(), 0.0D);
        Vec3 to = target.m_20182_().m_82520_(0.0D, target.m_20192_(), 0.0D);
        return !isBlockBlocking(entity.f_19853_, getRayTracePoints(entity.f_19853_, from, to, 4.0D, false));
    }

    /**
     * Living entities whose box holds one of the points, leaving out the caster and its own
     * sub-hitboxes. When onHit is given it is called for each, and only those it accepts are
     * returned.
     */
    public static List<LivingEntity> hitEntityInRay(LivingEntity caster, List<Vec3> points, @Nullable Predicate<LivingEntity> onHit) {
        List<LivingEntity> hit = new ArrayList<>();
        if (points.isEmpty()) {
            return hit;
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        for (Vec3 point : points) {
            minX = Math.min(minX, point.f_82479_);
            minY = Math.min(minY, point.f_82480_);
            minZ = Math.min(minZ, point.f_82481_);
            maxX = Math.max(maxX, point.f_82479_);
            maxY = Math.max(maxY, point.f_82480_);
            maxZ = Math.max(maxZ, point.f_82481_);
        }
        AABB area = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        for (LivingEntity entity : caster.f_19853_.m_45976_(LivingEntity.class, area.m_82400_(1.0D))) {
            if (entity == caster || isPartOf(entity, caster)) {
                continue;
            }
            AABB box = entity.m_142469_();
            for (Vec3 point : points) {
                if (contains(box, point)) {
                    if (onHit == null || onHit.test(entity)) {
                        hit.add(entity);
                    }
                    break;
                }
            }
        }
        return hit;
    }

    private static boolean contains(AABB box, Vec3 point) {
        return point.f_82479_ >= box.f_82288_ && point.f_82479_ < box.f_82291_
                && point.f_82480_ >= box.f_82289_ && point.f_82480_ < box.f_82292_
                && point.f_82481_ >= box.f_82290_ && point.f_82481_ < box.f_82293_;
    }

    private static boolean isPartOf(LivingEntity entity, LivingEntity caster) {
        return entity instanceof SubHitboxEntity part && part.getOwner() == caster;
    }

    /**
     * Fires one beam from start to end on the server.
     *
     * @param precision         points per block, also sent to the clients as the beam's
     *                          precision
     * @param passThroughBlocks false: the beam (and its damage) stops at the first motion-blocking
     *                          block
     * @param damage            dealt as a mob attack by the caster to every entity hit
     * @param showBeam          send the PacketLaserParticles beam to the clients nearby
     * @param maxTargets        how many entities the beam can hit, nearest first (0 or less: no
     *                          limit)
     * @param filter            which entities may be hit
     */
    public static void fireLaser(LivingEntity caster, Vec3 start, Vec3 end, double precision, boolean passThroughBlocks, double damage, boolean showBeam, int maxTargets, LaserParticlesData data, Vec3 color, Predicate<Entity> filter) {
        Level world = caster.f_19853_;
        if (world.f_46443_) {
            return;
        }

        List<Vec3> points = getRayTracePoints(world, start, end, precision, !passThroughBlocks);
        List<LivingEntity> hit = hitEntityInRay(caster, points, filter == null ? null : filter::test);
        hit.sort(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(start)));
        int count = 0;
        for (LivingEntity entity : hit) {
            if (maxTargets > 0 && count >= maxTargets) {
                break;
            }
            entity.m_6469_(DamageSource.m_19370_(caster), (float) damage);
            count++;
        }

        if (showBeam && world instanceof ServerLevel server) {
            Vec3 beamEnd = passThroughBlocks ? end : (points.isEmpty() ? start : points.get(points.size() - 1));
            PacketLaserParticles packet = new PacketLaserParticles(start, beamEnd, color, Math.max(1, (int) precision), data.spaceout, data.nb, data.size);
            PacketUtil.playToAllNear(server, new BlockPos(start), LASER_PACKET_RANGE, packet);
        }
    }
}
