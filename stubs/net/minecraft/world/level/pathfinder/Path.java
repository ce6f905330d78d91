// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final List<Node> nodes;
    private int nextNodeIndex;
    private final BlockPos target;
    private final float distToTarget;
    private final boolean reached;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = nodes;
        this.target = target;
        // The distance here is straight-line, whereas the real Path measures from its last node to
        // the target by Manhattan distance.
        this.distToTarget = nodes.isEmpty() ? Float.MAX_VALUE
                : nodes.get(nodes.size() - 1).m_77293_(new Node(target.m_123341_(), target.m_123342_(), target.m_123343_()));
        this.reached = reached;
    }

    public void m_77374_() {
        ++this.nextNodeIndex;
    }

    public boolean m_77392_() {
        return this.nextNodeIndex >= this.nodes.size();
    }

    @Nullable
    public Node m_77395_() {
        return this.nodes.isEmpty() ? null : this.nodes.get(this.nodes.size() - 1);
    }

    public Node m_77375_(int index) {
        return this.nodes.get(index);
    }

    public int m_77398_() {
        return this.nodes.size();
    }

    public int m_77399_() {
        return this.nextNodeIndex;
    }

    public Vec3 m_77380_(Entity entity, int index) {
        Node node = this.nodes.get(index);
        double x = node.f_77271_ + (double) ((int) (entity.m_20205_() + 1.0F)) * 0.5D;
        double z = node.f_77273_ + (double) ((int) (entity.m_20205_() + 1.0F)) * 0.5D;
        return new Vec3(x, node.f_77272_, z);
    }

    public BlockPos m_77396_(int index) {
        return this.nodes.get(index).m_77288_();
    }

    public Vec3 m_77382_(Entity entity) {
        return this.m_77380_(entity, this.nextNodeIndex);
    }

    public BlockPos m_77400_() {
        return this.nodes.get(this.nextNodeIndex).m_77288_();
    }

    public Node m_77401_() {
        return this.nodes.get(this.nextNodeIndex);
    }

    public BlockPos m_77406_() {
        return this.target;
    }
}
