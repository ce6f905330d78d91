/*
 * Flies a DeathKnightsEntity along a stored list of path nodes by setting its velocity directly.
 * setPath asks the knight's navigator for a route to the target block's centre and copies the
 * nodes. It then calls m_26573_() on the navigator and resets the index to the first node. update,
 * which the knight calls on the server, pushes the knight toward the current node at the stored
 * speed. It advances to the next node when the knight is close and clears the list after the last
 * node.
 */
package com.evravan.nmcmobs.entities.hostile.knights;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;

public class DeathKnightsFlyManager {
    protected DeathKnightsEntity knight;
    private Level world;
    private Random random;

    /**
     * points is empty when there is no path, and currentPoint indexes into it; setPath replaces
     * the list and resets the index to 0 together.
     */
    private List<Node> points = new ArrayList<>();
    private BlockPos toGo = null;
    private int currentPoint = 0;

    private double speed = 1.0f;

    public DeathKnightsFlyManager(DeathKnightsEntity knight) {
        this.knight = knight;
        this.world = knight.f_19853_;
        random = world.f_46441_;
    }

    public void update() {
        updatePath();
    }

    private void updatePath() {
        if (hasPath()) {
            var point = points.get(currentPoint);
            toGo = new BlockPos(point.f_77271_, point.f_77272_, point.f_77273_);

            // Aims at the node block's centre; dy also subtracts half the knight's height, so the
            // knight's middle, not its feet, lines up with the node.
            var dx = toGo.m_123341_() + 0.5F - knight.m_20185_();
            var dy = toGo.m_123342_() + 0.5F - knight.m_20186_() - knight.m_20206_() / 2F;
            var dz = toGo.m_123343_() + 0.5F - knight.m_20189_();

            var dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // The offset is scaled to length `speed`, so the knight moves at the same rate
            // whatever its distance to the node.
            var mx = dx / dist * speed;
            var my = dy / dist * speed;
            var mz = dz / dist * speed;
            knight.m_20334_(mx, my, mz);

            EntityHelper.faceBlock(knight, toGo, 80, 80);

            // Advance to the next node once close enough; drop the path after the last one
            if (dist < (knight.m_20205_() + knight.m_20206_()) * 0.6) {
                currentPoint++;

                if (currentPoint > points.size() - 1)
                    points.clear();
            }
        }
    }

    public void clearPath() {
        points.clear();
    }

    /**
     * Returns the final node of the route as a block position, or null when no path is stored.
     */
    public BlockPos getTarget() {
        if (hasPath()) {
            var p = points.get(points.size() - 1);
            return new BlockPos(p.f_77271_, p.f_77272_, p.f_77273_);
        }
        return null;
    }

    public boolean hasPath() {
        return !points.isEmpty();
    }

    public boolean setPath(BlockPos pos, double speed) {
        PathNavigation navigator = knight.m_21573_();
        // The navigator reports success as a boolean. Speed and nodes are stored only on success,
        // so a failed request leaves any existing path untouched.
        var path = navigator.m_26519_(pos.m_123341_() + 0.5F, pos.m_123342_() + 0.5F, pos.m_123343_() + 0.5F, speed);
        if (path) {
            this.speed = speed;
            var found = navigator.m_26570_();
            points = new ArrayList<>();
            for (int i = 0; i < found.m_77398_(); i++) points.add(found.m_77375_(i));
            navigator.m_26573_();
            currentPoint = 0;
            return true;
        }
        return false;
    }
}
