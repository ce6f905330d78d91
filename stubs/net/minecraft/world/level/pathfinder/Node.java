// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Node {
    public final int f_77271_;
    public final int f_77272_;
    public final int f_77273_;
    private final int hash;
    public float f_77281_;
    public BlockPathTypes f_77282_ = BlockPathTypes.BLOCKED;

    public Node(int x, int y, int z) {
        this.f_77271_ = x;
        this.f_77272_ = y;
        this.f_77273_ = z;
        this.hash = m_77295_(x, y, z);
    }

    public static int m_77295_(int x, int y, int z) {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    public float m_77293_(Node other) {
        float dx = (float) (other.f_77271_ - this.f_77271_);
        float dy = (float) (other.f_77272_ - this.f_77272_);
        float dz = (float) (other.f_77273_ - this.f_77273_);
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public BlockPos m_77288_() {
        return new BlockPos(this.f_77271_, this.f_77272_, this.f_77273_);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) {
            return false;
        }
        Node node = (Node) o;
        return this.hash == node.hash && this.f_77271_ == node.f_77271_ && this.f_77272_ == node.f_77272_ && this.f_77273_ == node.f_77273_;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return "Node{x=" + this.f_77271_ + ", y=" + this.f_77272_ + ", z=" + this.f_77273_ + "}";
    }
}
