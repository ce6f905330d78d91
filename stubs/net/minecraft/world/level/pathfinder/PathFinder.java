// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }

    /** Straight-line stand-in: the path is the start node followed by the nearest target. */
    @Nullable
    public Path m_77427_(BlockGetter level, Mob mob, Set<BlockPos> targets, float maxRange, int accuracy, float searchDepthMultiplier) {
        // Ignores maxRange, accuracy, the depth multiplier and maxVisitedNodes, and always marks
        // the path as reached; Minecraft runs an A* search bounded by these and can return a
        // partial path.
        if (targets.isEmpty()) {
            return null;
        }
        this.nodeEvaluator.m_6028_(level, mob);
        Node start = this.nodeEvaluator.m_7171_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos target : targets) {
            double dx = target.m_123341_() - start.f_77271_;
            double dy = target.m_123342_() - start.f_77272_;
            double dz = target.m_123343_() - start.f_77273_;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < bestDist) {
                bestDist = d;
                best = target;
            }
        }
        this.nodeEvaluator.m_6802_();
        List<Node> nodes = new ArrayList<>();
        nodes.add(start);
        Node end = new Node(best.m_123341_(), best.m_123342_(), best.m_123343_());
        end.f_77282_ = BlockPathTypes.WALKABLE;
        if (!end.equals(start)) {
            nodes.add(end);
        }
        return new Path(nodes, best, true);
    }
}
