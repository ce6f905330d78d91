/*
 * Lifts random surface blocks near a center point into the air over a limited number of update
 * calls. Each call counts one tick toward maxTime and one toward delay. When the delay count
 * passes delay, update picks a random column within radius of center and takes the position one
 * below the m_6924_ height there. It hands that position to spawnBlock, which reads the block
 * state, calls m_7471_ on the position, and builds a FallingBlockEntity from the state with force
 * as its m_6001_ y value.
 */
package com.evravan.nmcmobs.entities.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class FlyingBlock {

    private BlockPos center;

    private int radius;
    private double force;

    private Level world;

    private int timerDelay = 0;
    private int delay;
    private int timer = 0;

    private int maxTime;

    public FlyingBlock(Level world, BlockPos p, int radius, int delay, int maxTime, double force) {
        this.world = world;
        this.center = p;
        this.radius = radius;
        this.force = force;
        this.maxTime = maxTime;
        this.delay = delay;
    }

    public void update() {
        // timer runs from 0 up to maxTime + 1 before this return takes effect, so update does work
        // on maxTime + 1 calls.
        if (timer > maxTime) {
            return;
        }
        timer++;

        timerDelay++;
        // The strict greater-than gives a spawn on every (delay + 1)-th call: with delay 2, calls
        // 3, 6, 9.
        if (timerDelay > delay) {
            timerDelay = 0;
            // nextInt(radius * 2) - radius yields offsets from -radius to radius - 1, so the
            // square of chosen columns is one block wider on the negative side.
            int x = center.m_123341_() + world.f_46441_.nextInt(radius * 2) - radius;
            int z = center.m_123343_() + world.f_46441_.nextInt(radius * 2) - radius;
            int y = world.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
            spawnBlock(new BlockPos(x, y, z));
        }
    }

    private boolean spawnBlock(BlockPos pos) {
        // The state is read before m_7471_ runs, so the entity is built from the block as it
        // stood.
        BlockState block = world.m_8055_(pos);
        world.m_7471_(pos, false);
 
        FallingBlockEntity e = FallingBlockEntity.m_201971_(world,
            new BlockPos(pos.m_123341_() + 0.5F, pos.m_123342_() + 0.1F, pos.m_123343_() + 0.5F), block);
        e.f_31942_ = -100;
        e.m_31959_(e.m_142538_());
        e.m_6001_(0, force, 0);

        return true;
    }
}
