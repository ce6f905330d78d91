// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;
import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

    private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, int data2d, String name, AxisDirection axisDirection, Axis axis, Vec3i normal) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.name = name;
        this.axisDirection = axisDirection;
        this.axis = axis;
        this.normal = normal;
    }

    public int m_122416_() {
        return data2d;
    }

    public AxisDirection m_122421_() {
        return axisDirection;
    }

    public Axis m_122434_() {
        return axis;
    }

    public Direction m_122424_() {
        return BY_3D[oppositeIndex];
    }

    public Direction m_122427_() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public Direction m_122428_() {
        switch (this) {
            case NORTH: return WEST;
            case WEST: return SOUTH;
            case SOUTH: return EAST;
            case EAST: return NORTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public int m_122429_() {
        return normal.m_123341_();
    }

    public int m_122430_() {
        return normal.m_123342_();
    }

    public int m_122431_() {
        return normal.m_123343_();
    }

    public static Direction m_122407_(int index) {
        return BY_2D[Math.abs(index % BY_2D.length)];
    }

    public static Direction m_122364_(double yRot) {
        return m_122407_(Mth.m_14107_(yRot / 90.0D + 0.5D) & 3);
    }

    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH;
        float bestDot = Float.MIN_VALUE;
        for (Direction d : BY_3D) {
            float dot = x * d.normal.m_123341_() + y * d.normal.m_123342_() + z * d.normal.m_123343_();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    @Override
    public String m_7912_() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x") {
            @Override
            public int m_7863_(int x, int y, int z) {
                return x;
            }

            @Override
            public double m_6150_(double x, double y, double z) {
                return x;
            }
        },
        Y("y") {
            @Override
            public int m_7863_(int x, int y, int z) {
                return y;
            }

            @Override
            public double m_6150_(double x, double y, double z) {
                return y;
            }
        },
        Z("z") {
            @Override
            public int m_7863_(int x, int y, int z) {
                return z;
            }

            @Override
            public double m_6150_(double x, double y, double z) {
                return z;
            }
        };

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public boolean m_122479_() {
            return this == X || this == Z;
        }

        public abstract int m_7863_(int x, int y, int z);

        public abstract double m_6150_(double x, double y, double z);

        @Override
        public boolean test(Direction d) {
            return d != null && d.m_122434_() == this;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"),
        NEGATIVE(-1, "Towards negative");

        private final int step;
        private final String name;

        AxisDirection(int step, String name) {
            this.step = step;
            this.name = name;
        }

        public int m_122540_() {
            return step;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(new Direction[]{NORTH, EAST, SOUTH, WEST}),
        VERTICAL(new Direction[]{UP, DOWN});

        private final Direction[] faces;

        Plane(Direction[] faces) {
            this.faces = faces;
        }

        @Override
        public boolean test(Direction d) {
            return d != null && Arrays.asList(faces).contains(d);
        }

        @Override
        public Iterator<Direction> iterator() {
            return Arrays.asList(faces).iterator();
        }
    }
}
