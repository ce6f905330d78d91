// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package com.mojang.math;

public class Matrix3f {
    protected float m00 = 1.0F;
    protected float m01;
    protected float m02;
    protected float m10;
    protected float m11 = 1.0F;
    protected float m12;
    protected float m20;
    protected float m21;
    protected float m22 = 1.0F;

    public Matrix3f() {
    }

    public Matrix3f(Matrix3f other) {
        m00 = other.m00; m01 = other.m01; m02 = other.m02;
        m10 = other.m10; m11 = other.m11; m12 = other.m12;
        m20 = other.m20; m21 = other.m21; m22 = other.m22;
    }
}
