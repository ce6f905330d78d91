/*
 * Grows a ring outward from center, one block wider per step, turning ground blocks on each ring
 * into falling-block entities and pushing nearby entities upward. Each update call advances a
 * shared timer. Every delay calls it grows currentRadius by one and runs transformBlock for that
 * ring, returning the entities found so the caller can act on them. For each ring cell,
 * getCorrectBlock searches a few blocks down and then up for a surface block, entities around it
 * get vertical motion, and spawnBlock lifts the block. isDone reports when currentRadius has
 * reached radius.
 */
package com.evravan.nmcmobs.entities.effects;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ImpactBlockWave {

    private BlockPos center;

    private int radius;
    private double force;

    private Level world;

    /**
     * The ring now being processed; it starts at 0 and rises by one per timer trigger up to
     * radius.
     */
    private int currentRadius = 0;

    private int delay;

    private int timer = 0;
    /**
     * Optional; when set, this entity is left out of the push.
     */
    private LivingEntity caster = null;

    public ImpactBlockWave(Level world, BlockPos p, int radius, int delay, double force) {
        this.world = world;
        this.center = p;
        this.radius = radius;
        this.force = force;
        this.delay = delay;
    }

    public ImpactBlockWave(Level world, BlockPos p, int radius, int delay, double force, LivingEntity caster) {
        this.world = world;
        this.center = p;
        this.radius = radius;
        this.force = force;
        this.delay = delay;
        this.caster = caster;
    }

    /**
     * Fires on every delay-th call and then resets, so a delay of 0 or 1 fires on every call.
     */
    private boolean timer() {
        timer++;
        if (timer >= delay) {
            timer = 0;
            return true;
        }

        return false;
    }

    public List<Entity> update() {
        List<Entity> entities = new ArrayList<>();
        // The && short-circuits, so the timer stops advancing once the last ring is done. Calls
        // without a trigger return an empty list.
        if (currentRadius < radius && timer()) {
            currentRadius++;
            entities = transformBlock();
        }

        return entities;
    }

    public boolean isDone() {
        return currentRadius >= radius;
    }

    private double getForce() {
        // With force 2 and radius 10, ring 5 gives 2 - (0.5 / 2) = 1.75 and ring 10 gives 2 - 0.5
        // = 1.5, so outer rings push a little less.
        double attenuation = ((double) currentRadius / (double) radius) / force;
        return force - attenuation;
    }

    private List<Entity> transformBlock() {
        List<Entity> entities = new ArrayList<>();
        // Rings 0 and 1 are skipped, so the first trigger lifts nothing and the first ring lifted
        // has radius 2.
        if (currentRadius > 1) {
            for (int i = -currentRadius; i <= currentRadius; i++) {
                for (int j = -currentRadius; j <= currentRadius; j++) {
                    // Keeps cells whose squared distance lies in ((r-1)^2, r^2]. For r = 2 that is
                    // 1 < d <= 4, which takes offsets like (2,0) and (1,1) but not (1,0).
                    if ((i * i + j * j) <= currentRadius * currentRadius
                            && (i * i + j * j) > (currentRadius - 1) * (currentRadius - 1)) {
                        BlockPos p = getCorrectBlock(this.center.m_142082_(i, 0, j));
                        if (p != null) {
                            // The box spans from one block below the surface block to two above
                            // it, one block wide on x and z, before m_82363_ is applied with 0.3
                            // on x and z.
                            AABB box = new AABB(
                                p.m_123341_(), p.m_123342_() - 1, p.m_123343_(), 
                                p.m_123341_() + 1, p.m_123342_() + 2, p.m_123343_() + 1);
                            entities.addAll(world.m_45976_(Entity.class, box.m_82363_(0.30000001192092896D, 0, 0.30000001192092896D)));
                            // The loop walks the whole list gathered so far, not just this cell's
                            // hits. An entity near several cells of one ring has its y motion set
                            // again to the same value, and its x and z motion are kept.
                            for (Entity e : entities) {
                                // Falling blocks, including those spawned for earlier cells, are
                                // never pushed.
                                if (!(e instanceof FallingBlockEntity)) {
                                    if (caster != null) {
                                        if (!e.equals(caster))
                                            EntityHelper.setEntityMotion(e, e.m_20184_().f_82479_, getForce() * 2, e.m_20184_().f_82481_);
                                    } else {
                                        EntityHelper.setEntityMotion(e, e.m_20184_().f_82479_, getForce() * 2, e.m_20184_().f_82481_);
                                    }
                                }
                            }
                            spawnBlock(p);
                        }
                    }
                }
            }
        }

        return entities;
    }

    // Shitty way to find the first block under &| on top
    private BlockPos getCorrectBlock(BlockPos pos) {
        // Looks down first: it returns pos.m_6625_(i) for i from 0 to 2 when the block at i + 1
        // passes m_60815_ and the block at i equals the default state of Blocks.f_50016_. It then
        // tries the mirror check upward and returns null if none of the six tests match, which
        // makes the caller skip the cell.
        for (int i = 0; i < 3; i++) {
            if (world.m_8055_(pos.m_6625_(i + 1)).m_60815_() && world.m_8055_(pos.m_6625_(i)) == Blocks.f_50016_.m_49966_()) {
                return pos.m_6625_(i);
            }
        }
        for (int i = 0; i < 3; i++) {
            if (world.m_8055_(pos.m_6630_(i)).m_60815_() && world.m_8055_(pos.m_6630_(i + 1)) == Blocks.f_50016_.m_49966_()) {
                return pos.m_6630_(i);
            }
        }

        return null;
    }

    private boolean spawnBlock(BlockPos pos) {
        BlockState block = world.m_8055_(pos);
        // A cell whose state equals that Blocks.f_50016_ default state is not turned into an
        // entity.
        if (block == Blocks.f_50016_.m_49966_()) {
            return true;
        }

        world.m_7471_(pos, false);

        FallingBlockEntity e = FallingBlockEntity.m_201971_(world,
                new BlockPos(pos.m_123341_() + 0.5F, pos.m_123342_() + 0.1F, pos.m_123343_() + 0.5F), block);
        e.f_31942_ = -100;
        e.m_31959_(e.m_142538_());
        // The lifted block uses getForce(), while pushed entities get twice that value.
        e.m_6001_(0, getForce(), 0);

        return true;
    }

    public BlockPos getCenter() {
        return center;
    }
}
