/*
 * Walks a mob through a list of block positions one at a time, entirely as a side effect of
 * m_8036_, which always returns false. On each check it tests whether the current point is reached
 * and advances pos. It issues a new navigation order only while the navigator is idle. After the
 * last point, an optional end action runs once and arrived stops all further work.
 */
package com.evravan.nmcmobs.entities.goals.missions;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class FollowPathGoal extends Goal {

    public final Mob guide;
    public final List<BlockPos> path;
    public final double speed;
    public final double widthScale;

    private double dist;
    private double width;

    public final boolean onlyTakeStraightPaths;
    public final boolean flying;

    private Consumer<Mob> endAction;
    private boolean arrived = false;

    private BlockPos currGoal;

    /**
     * Index of the point being walked to; it only grows, and reaching path.size() moves m_8036_
     * into the end branch.
     */
    private int pos = 0;

    public FollowPathGoal(Mob guide, List<BlockPos> path, double speed, boolean onlyTakeStraightPaths, double widthScale) {
        this.guide = guide;
        this.path = path;
        this.speed = speed;
        this.onlyTakeStraightPaths = onlyTakeStraightPaths;
        this.flying = guide.m_21566_() instanceof FlyingAnimal;
        this.widthScale = widthScale;
    }

    public FollowPathGoal(Mob guide, List<BlockPos> path, double speed, boolean onlyTakeStraightPaths) {
        this(guide, path, speed, onlyTakeStraightPaths, 1);
    }

    @Override
    public boolean m_8036_() {
        if (arrived) return false;

        if (pos < path.size()) {
            PathNavigation nav = guide.m_21573_();

            this.currGoal = path.get(pos);

            if (reachedGoalPos()) {
                // move to the next position
                pos++;

                // After the final point is reached this returns at once; the next check lands in
                // the end branch, where currGoal still holds that final point.
                if (pos >= path.size()) return false;
                this.currGoal = path.get(pos);
            }

            if (!nav.m_26572_()) {
                // start moving
                if (this.onlyTakeStraightPaths) {
                    nav.m_26536_(new Path(Lists.newArrayList(new Node[]{new Node(currGoal.m_123341_(), currGoal.m_123342_(), currGoal.m_123343_())}), currGoal, true), this.speed);
                } else {
                    Path p = nav.m_26551_(ImmutableSet.<BlockPos>of(currGoal), 0, false, 0);
                    nav.m_26536_(p, this.speed);
                }
            }
        } else if (endAction != null) {
            if (reachedGoalPos()) {
                // we have reached the end of this path
                guide.m_21573_().m_26573_();
                endAction.accept(guide);
                arrived = true;
            }
        }
        return false;
    }

    public FollowPathGoal setEndAction(Consumer<Mob> endAction) {
        this.endAction = endAction;
        return this;
    }

    public boolean reachedGoalPos() {
        dist = guide.m_20275_(currGoal.m_123341_(), currGoal.m_123342_(), currGoal.m_123343_());

        width = guide.m_20205_();
        width *= widthScale;
        width *= width;

        // dist is squared, so squared lengths are compared, measured to the block's corner
        // coordinates. A 0.6-wide mob at scale 1 gives 0.36, so 6.9 wins and the point counts as
        // reached within about 2.6 blocks. A 3-wide mob gives 9, which is 3 blocks.
        return dist < Math.max(6.9, width);
    }
}
