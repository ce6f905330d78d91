// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i f_123288_ = new Vec3i(0, 0, 0);
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    protected Vec3i m_142451_(int x) {
        this.x = x;
        return this;
    }

    protected Vec3i m_142448_(int y) {
        this.y = y;
        return this;
    }

    protected Vec3i m_142443_(int z) {
        this.z = z;
        return this;
    }

    public Vec3i m_142022_(double dx, double dy, double dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
    }

    public Vec3i m_142082_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
    }

    public Vec3i m_141952_(Vec3i o) {
        return m_142082_(o.m_123341_(), o.m_123342_(), o.m_123343_());
    }

    public Vec3i m_141950_(Vec3i o) {
        return m_142082_(-o.m_123341_(), -o.m_123342_(), -o.m_123343_());
    }

    /**
     * Every factor builds a new vector here. The game returns this vector for a factor of 1 and
     * the shared zero vector for 0, so only identity checks (==) can tell the two apart.
     */
    public Vec3i m_142393_(int factor) {
        return new Vec3i(x * factor, y * factor, z * factor);
    }

    public Vec3i m_7494_() {
        return m_6630_(1);
    }

    public Vec3i m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    public Vec3i m_7495_() {
        return m_6625_(1);
    }

    public Vec3i m_6625_(int n) {
        return m_5484_(Direction.DOWN, n);
    }

    public Vec3i m_142127_() {
        return m_142390_(1);
    }

    public Vec3i m_142390_(int n) {
        return m_5484_(Direction.NORTH, n);
    }

    public Vec3i m_142128_() {
        return m_142383_(1);
    }

    public Vec3i m_142383_(int n) {
        return m_5484_(Direction.SOUTH, n);
    }

    public Vec3i m_142125_() {
        return m_142386_(1);
    }

    public Vec3i m_142386_(int n) {
        return m_5484_(Direction.WEST, n);
    }

    public Vec3i m_142126_() {
        return m_142385_(1);
    }

    public Vec3i m_142385_(int n) {
        return m_5484_(Direction.EAST, n);
    }

    public Vec3i m_142300_(Direction d) {
        return m_5484_(d, 1);
    }

    public Vec3i m_5484_(Direction d, int n) {
        return n == 0 ? this : new Vec3i(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n);
    }

    public Vec3i m_7724_(Vec3i o) {
        return new Vec3i(y * o.m_123343_() - z * o.m_123342_(), z * o.m_123341_() - x * o.m_123343_(), x * o.m_123342_() - y * o.m_123341_());
    }

    public boolean m_123314_(Vec3i o, double dist) {
        return m_123299_(o.m_123341_(), o.m_123342_(), o.m_123343_(), false) < dist * dist;
    }

    public double m_123331_(Vec3i o) {
        return m_123299_(o.m_123341_(), o.m_123342_(), o.m_123343_(), true);
    }

    public double m_123299_(double px, double py, double pz, boolean centered) {
        double c = centered ? 0.5D : 0.0D;
        double dx = x + c - px;
        double dy = y + c - py;
        double dz = z + c - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public int m_123333_(Vec3i o) {
        return Math.abs(o.m_123341_() - x) + Math.abs(o.m_123342_() - y) + Math.abs(o.m_123343_() - z);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return x == v.m_123341_() && y == v.m_123342_() && z == v.m_123343_();
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.m_123342_()) return y - o.m_123342_();
        if (z != o.m_123343_()) return z - o.m_123343_();
        return x - o.m_123341_();
    }

    public String m_123344_() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
