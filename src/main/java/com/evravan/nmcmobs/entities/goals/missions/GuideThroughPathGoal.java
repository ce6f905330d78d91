/*
 * Leads a mob along a list of block positions while keeping a follower close, acting inside
 * m_8036_, which always returns false. While the follower is within followRange, the guide
 * advances through the points and reissues navigation. Otherwise it halts and now and then looks
 * at the follower if it can see it.
 */
package com.evravan.nmcmobs.entities.goals.missions;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

/** Fairly unsophisticated path-following ai; waits while the follower is out of range. **/
public class GuideThroughPathGoal extends Goal {

    public final Mob guide;
    public final LivingEntity follower;
    public final List<BlockPos> path;
    public final double speed;
    public final double followRange;
    public final boolean onlyTakeStraightPaths;

    // current position
    private int pos = 0;

    public GuideThroughPathGoal(Mob guide, LivingEntity follower, List<BlockPos> path, double speed, double followRange, boolean onlyTakeStraightPaths) {
        this.guide = guide;
        this.follower = follower;
        this.path = path;
        this.speed = speed;
        this.followRange = followRange;
        this.onlyTakeStraightPaths = onlyTakeStraightPaths;
    }

    @Override
    public boolean m_8036_() {
        if (pos < path.size()) {
            PathNavigation nav = guide.m_21573_();
            if (this.guide.m_20270_(follower) < followRange) {
                BlockPos currGoal = path.get(pos);

                // A point counts as reached when the squared distance is below max(6.9, width
                // squared), which is about 2.6 blocks for a 0.6-wide mob.
                if (guide.m_20275_(currGoal.m_123341_(), currGoal.m_123342_(), currGoal.m_123343_()) < Math.max(6.9, guide.m_20205_() * guide.m_20205_())) {
                    // move to the next position
                    pos++;
                    // After the final point nothing more is issued, and later checks do nothing
                    // because pos is past the end.
                    if (pos >= path.size()) return false;
                    currGoal = path.get(pos);
                }

                // The path is reissued when the navigator is idle, and also on about 99% of other
                // checks, because nextFloat() is above 0.01 almost every time.
                if (!nav.m_26572_() || guide.m_21187_().nextFloat() > .01f) {

                    if (this.onlyTakeStraightPaths) {
                        nav.m_26536_(new Path(Lists.newArrayList(new Node[]{new Node(currGoal.m_123341_(), currGoal.m_123342_(), currGoal.m_123343_())}), currGoal, true), this.speed);
                    } else {
                        Path p = nav.m_26551_(ImmutableSet.<BlockPos>of(currGoal), 0, false, 0);
                        nav.m_26536_(p, this.speed);
                    }
                }
            } else {
                nav.m_26573_();
                // On about three checks in four the guide looks at the follower's position, but
                // only if m_148306_ reports the follower as seen.
                if (guide.m_21187_().nextFloat() > .25f) {
                    if (guide.m_21574_().m_148306_(follower))
                        guide.m_21563_().m_24964_(follower.m_20182_());
                }
            }
        }
        return false;
    }
}
