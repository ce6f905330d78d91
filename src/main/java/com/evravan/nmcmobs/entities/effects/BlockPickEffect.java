/*
 * Drives a countdown over repeated update calls. Every delay calls it passes the stored state and
 * current position to world.m_46597_, then replaces the position with start.m_7494_(). It repeats
 * until size such steps have run; a size of zero or less does nothing.
 */
package com.evravan.nmcmobs.entities.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPickEffect {
    private Level world;
    private BlockPos start;
    private int size;
    private int delay;
    private int timer = 0;

    private BlockState state;

    public BlockPickEffect(Level world, BlockPos start, int size, int delay, BlockState state) {
        this.world = world;
        this.start = start;
        this.delay = delay;
        this.size = size;
        this.state = state;
    }

    public void update() {
        if (size > 0) {
            timer++;
            // The timer resets to zero on each step, so with delay 3 the steps land on calls 3, 6,
            // 9, and size counts the steps still to run.
            if (timer == delay) {
                timer = 0;
                size--;
                world.m_46597_(start, state);
                start = start.m_7494_();
            }
        }

    }
}
