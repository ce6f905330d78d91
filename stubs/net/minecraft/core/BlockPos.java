// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    private static final int BITS_XZ = 26;
    private static final int BITS_Y = 12;
    private static final long MASK_XZ = (1L << BITS_XZ) - 1L;
    private static final long MASK_Y = (1L << BITS_Y) - 1L;
    private static final int SHIFT_Z = BITS_Y;
    private static final int SHIFT_X = BITS_Y + BITS_XZ;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vec3 v) {
        this(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public BlockPos(Position p) {
        this(p.m_7096_(), p.m_7098_(), p.m_7094_());
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    public static long m_121882_(int x, int y, int z) {
        return ((x & MASK_XZ) << SHIFT_X) | ((z & MASK_XZ) << SHIFT_Z) | (y & MASK_Y);
    }

    public static int m_121983_(long packed) {
        return (int) (packed << (64 - SHIFT_X - BITS_XZ) >> (64 - BITS_XZ));
    }

    public static int m_122008_(long packed) {
        return (int) (packed << (64 - BITS_Y) >> (64 - BITS_Y));
    }

    public static int m_122015_(long packed) {
        return (int) (packed << (64 - SHIFT_Z - BITS_XZ) >> (64 - BITS_XZ));
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos(m_121983_(packed), m_122008_(packed), m_122015_(packed));
    }

    public long m_121878_() {
        return m_121882_(m_123341_(), m_123342_(), m_123343_());
    }

    @Override
    public BlockPos m_142022_(double dx, double dy, double dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    @Override
    public BlockPos m_142082_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    @Override
    public BlockPos m_141952_(Vec3i o) {
        return m_142082_(o.m_123341_(), o.m_123342_(), o.m_123343_());
    }

    @Override
    public BlockPos m_141950_(Vec3i o) {
        return m_142082_(-o.m_123341_(), -o.m_123342_(), -o.m_123343_());
    }

    /**
     * Every factor builds a new position here. The game returns this position for a factor of 1
     * and the shared zero position for 0, so only identity checks (==) can tell the two apart.
     */
    @Override
    public BlockPos m_142393_(int factor) {
        return new BlockPos(m_123341_() * factor, m_123342_() * factor, m_123343_() * factor);
    }

    @Override
    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    @Override
    public BlockPos m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    @Override
    public BlockPos m_7495_() {
        return m_6625_(1);
    }

    @Override
    public BlockPos m_6625_(int n) {
        return m_5484_(Direction.DOWN, n);
    }

    @Override
    public BlockPos m_142127_() {
        return m_142390_(1);
    }

    @Override
    public BlockPos m_142390_(int n) {
        return m_5484_(Direction.NORTH, n);
    }

    @Override
    public BlockPos m_142128_() {
        return m_142383_(1);
    }

    @Override
    public BlockPos m_142383_(int n) {
        return m_5484_(Direction.SOUTH, n);
    }

    @Override
    public BlockPos m_142125_() {
        return m_142386_(1);
    }

    @Override
    public BlockPos m_142386_(int n) {
        return m_5484_(Direction.WEST, n);
    }

    @Override
    public BlockPos m_142126_() {
        return m_142385_(1);
    }

    @Override
    public BlockPos m_142385_(int n) {
        return m_5484_(Direction.EAST, n);
    }

    @Override
    public BlockPos m_142300_(Direction d) {
        return m_5484_(d, 1);
    }

    @Override
    public BlockPos m_5484_(Direction d, int n) {
        return n == 0 ? this : new BlockPos(m_123341_() + d.m_122429_() * n, m_123342_() + d.m_122430_() * n, m_123343_() + d.m_122431_() * n);
    }

    @Override
    public BlockPos m_7724_(Vec3i o) {
        Vec3i v = super.m_7724_(o);
        return new BlockPos(v);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public static Iterable<BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) {
        return () -> new java.util.Iterator<BlockPos>() {
            private final MutableBlockPos cursor = new MutableBlockPos();
            private final int sx = x1 - x0 + 1;
            private final int sy = y1 - y0 + 1;
            private final long total = (long) Math.max(0, sx) * Math.max(0, sy) * Math.max(0, z1 - z0 + 1);
            private long index;

            @Override
            public boolean hasNext() {
                return index < total;
            }

            @Override
            public BlockPos next() {
                if (index >= total) throw new java.util.NoSuchElementException();
                int i = (int) (index % sx);
                long rest = index / sx;
                int j = (int) (rest % sy);
                int k = (int) (rest / sy);
                index++;
                return cursor.m_122178_(x0 + i, y0 + j, z0 + k);
            }
        };
    }

    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        return m_121976_(Math.min(a.m_123341_(), b.m_123341_()), Math.min(a.m_123342_(), b.m_123342_()), Math.min(a.m_123343_(), b.m_123343_()),
                Math.max(a.m_123341_(), b.m_123341_()), Math.max(a.m_123342_(), b.m_123342_()), Math.max(a.m_123343_(), b.m_123343_()));
    }

    /**
     * The stub fills and sorts the whole (2rx+1)(2ry+1)(2rz+1) box before streaming, where the
     * game steps outward lazily. Both give nearer Manhattan distances first. Ties come here in dx,
     * then dy, then dz loop order, because the sort is stable, so m_121930_ may pick a different
     * match than the game among several that are equally near.
     */
    public static Stream<BlockPos> m_121985_(BlockPos center, int rx, int ry, int rz) {
        List<BlockPos> list = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++) {
            for (int dy = -ry; dy <= ry; dy++) {
                for (int dz = -rz; dz <= rz; dz++) {
                    if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= rx + ry + rz) {
                        list.add(center.m_142082_(dx, dy, dz));
                    }
                }
            }
        }
        list.sort(Comparator.comparingInt(p -> p.m_123333_(center)));
        return list.stream();
    }

    public static Optional<BlockPos> m_121930_(BlockPos center, int horizontal, int vertical, Predicate<BlockPos> predicate) {
        return m_121985_(center, horizontal, vertical, horizontal).filter(predicate).findFirst();
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos(double x, double y, double z) {
            this(net.minecraft.util.Mth.m_14107_(x), net.minecraft.util.Mth.m_14107_(y), net.minecraft.util.Mth.m_14107_(z));
        }

        @Override
        public BlockPos m_142022_(double dx, double dy, double dz) {
            return super.m_142022_(dx, dy, dz).m_7949_();
        }

        @Override
        public BlockPos m_142082_(int dx, int dy, int dz) {
            return super.m_142082_(dx, dy, dz).m_7949_();
        }

        @Override
        public BlockPos m_5484_(Direction d, int n) {
            return super.m_5484_(d, n).m_7949_();
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            m_142451_(x);
            m_142448_(y);
            m_142443_(z);
            return this;
        }

        public MutableBlockPos m_122169_(double x, double y, double z) {
            return m_122178_(net.minecraft.util.Mth.m_14107_(x), net.minecraft.util.Mth.m_14107_(y), net.minecraft.util.Mth.m_14107_(z));
        }

        public MutableBlockPos m_122159_(Vec3i v, Direction d) {
            return m_122178_(v.m_123341_() + d.m_122429_(), v.m_123342_() + d.m_122430_(), v.m_123343_() + d.m_122431_());
        }

        public MutableBlockPos m_122173_(Direction d) {
            return m_122175_(d, 1);
        }

        public MutableBlockPos m_122175_(Direction d, int n) {
            return m_122178_(m_123341_() + d.m_122429_() * n, m_123342_() + d.m_122430_() * n, m_123343_() + d.m_122431_() * n);
        }

        @Override
        public MutableBlockPos m_142451_(int x) {
            super.m_142451_(x);
            return this;
        }

        @Override
        public MutableBlockPos m_142448_(int y) {
            super.m_142448_(y);
            return this;
        }

        @Override
        public MutableBlockPos m_142443_(int z) {
            super.m_142443_(z);
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(this);
        }
    }
}
