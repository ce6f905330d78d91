// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package com.mojang.math;

public class Matrix4f {
    protected float m00;
    protected float m01;
    protected float m02;
    protected float m03;
    protected float m10;
    protected float m11;
    protected float m12;
    protected float m13;
    protected float m20;
    protected float m21;
    protected float m22;
    protected float m23;
    protected float m30;
    protected float m31;
    protected float m32;
    protected float m33;

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        m00 = other.m00; m01 = other.m01; m02 = other.m02; m03 = other.m03;
        m10 = other.m10; m11 = other.m11; m12 = other.m12; m13 = other.m13;
        m20 = other.m20; m21 = other.m21; m22 = other.m22; m23 = other.m23;
        m30 = other.m30; m31 = other.m31; m32 = other.m32; m33 = other.m33;
    }

    public Matrix4f(Quaternion q) {
        float i = q.m_80140_(), j = q.m_80150_(), k = q.m_80153_(), r = q.m_80156_();
        m00 = 1.0F - 2.0F * (j * j + k * k);
        m11 = 1.0F - 2.0F * (k * k + i * i);
        m22 = 1.0F - 2.0F * (i * i + j * j);
        m33 = 1.0F;
        m10 = 2.0F * (i * j + k * r);
        m01 = 2.0F * (i * j - k * r);
        m20 = 2.0F * (k * i - j * r);
        m02 = 2.0F * (k * i + j * r);
        m21 = 2.0F * (j * k + i * r);
        m12 = 2.0F * (j * k - i * r);
    }

    public void m_27624_() {
        m00 = 1.0F; m01 = 0.0F; m02 = 0.0F; m03 = 0.0F;
        m10 = 0.0F; m11 = 1.0F; m12 = 0.0F; m13 = 0.0F;
        m20 = 0.0F; m21 = 0.0F; m22 = 1.0F; m23 = 0.0F;
        m30 = 0.0F; m31 = 0.0F; m32 = 0.0F; m33 = 1.0F;
    }

    public void m_27644_(Matrix4f o) {
        float n00 = m00 * o.m00 + m01 * o.m10 + m02 * o.m20 + m03 * o.m30;
        float n01 = m00 * o.m01 + m01 * o.m11 + m02 * o.m21 + m03 * o.m31;
        float n02 = m00 * o.m02 + m01 * o.m12 + m02 * o.m22 + m03 * o.m32;
        float n03 = m00 * o.m03 + m01 * o.m13 + m02 * o.m23 + m03 * o.m33;
        float n10 = m10 * o.m00 + m11 * o.m10 + m12 * o.m20 + m13 * o.m30;
        float n11 = m10 * o.m01 + m11 * o.m11 + m12 * o.m21 + m13 * o.m31;
        float n12 = m10 * o.m02 + m11 * o.m12 + m12 * o.m22 + m13 * o.m32;
        float n13 = m10 * o.m03 + m11 * o.m13 + m12 * o.m23 + m13 * o.m33;
        float n20 = m20 * o.m00 + m21 * o.m10 + m22 * o.m20 + m23 * o.m30;
        float n21 = m20 * o.m01 + m21 * o.m11 + m22 * o.m21 + m23 * o.m31;
        float n22 = m20 * o.m02 + m21 * o.m12 + m22 * o.m22 + m23 * o.m32;
        float n23 = m20 * o.m03 + m21 * o.m13 + m22 * o.m23 + m23 * o.m33;
        float n30 = m30 * o.m00 + m31 * o.m10 + m32 * o.m20 + m33 * o.m30;
        float n31 = m30 * o.m01 + m31 * o.m11 + m32 * o.m21 + m33 * o.m31;
        float n32 = m30 * o.m02 + m31 * o.m12 + m32 * o.m22 + m33 * o.m32;
        float n33 = m30 * o.m03 + m31 * o.m13 + m32 * o.m23 + m33 * o.m33;
        m00 = n00; m01 = n01; m02 = n02; m03 = n03;
        m10 = n10; m11 = n11; m12 = n12; m13 = n13;
        m20 = n20; m21 = n21; m22 = n22; m23 = n23;
        m30 = n30; m31 = n31; m32 = n32; m33 = n33;
    }

    public void m_27646_(Quaternion q) {
        m_27644_(new Matrix4f(q));
    }

    public static Matrix4f m_27632_(float x, float y, float z) {
        Matrix4f m = new Matrix4f();
        m.m00 = x;
        m.m11 = y;
        m.m22 = z;
        m.m33 = 1.0F;
        return m;
    }

    public static Matrix4f m_27653_(float x, float y, float z) {
        Matrix4f m = new Matrix4f();
        m.m_27624_();
        m.m03 = x;
        m.m13 = y;
        m.m23 = z;
        return m;
    }

    @Override
    public String toString() {
        // Prints all sixteen values on one line, with rows split by " / "; Minecraft's Matrix4f
        // prints "Matrix4f:" and then each row on its own line.
        return "Matrix4f[" + m00 + " " + m01 + " " + m02 + " " + m03 + " / " + m10 + " " + m11 + " " + m12 + " " + m13
            + " / " + m20 + " " + m21 + " " + m22 + " " + m23 + " / " + m30 + " " + m31 + " " + m32 + " " + m33 + "]";
    }
}
