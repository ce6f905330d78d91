// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package com.mojang.math;

/**
 * Holds a rotation as i, j, k and real part r. The axis-angle constructor converts degrees first.
 */
public class Quaternion {
    private float i;
    private float j;
    private float k;
    private float r;

    public Quaternion(float i, float j, float k, float r) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.r = r;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) {
            angle *= (float) (Math.PI / 180.0);
        }
        float s = (float) Math.sin(angle / 2.0F);
        this.i = axis.m_122239_() * s;
        this.j = axis.m_122260_() * s;
        this.k = axis.m_122269_() * s;
        this.r = (float) Math.cos(angle / 2.0F);
    }

    public float m_80140_() {
        return i;
    }

    public float m_80150_() {
        return j;
    }

    public float m_80153_() {
        return k;
    }

    public float m_80156_() {
        return r;
    }

    @Override
    public String toString() {
        return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]";
    }
}
