// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f pose = new Matrix4f();
        pose.m_27624_();
        poseStack.add(new Pose(pose, new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().f_85852_.m_27644_(Matrix4f.m_27653_((float) x, (float) y, (float) z));
    }

    /**
     * Scales only the position matrix; Minecraft's PoseStack also updates the normal matrix.
     */
    public void m_85841_(float x, float y, float z) {
        m_85850_().f_85852_.m_27644_(Matrix4f.m_27632_(x, y, z));
    }

    /**
     * Same here: Minecraft also rotates the normal matrix.
     */
    public void m_85845_(Quaternion rotation) {
        m_85850_().f_85852_.m_27646_(rotation);
    }

    public void m_85836_() {
        Pose last = poseStack.getLast();
        poseStack.addLast(new Pose(new Matrix4f(last.f_85852_), new Matrix3f(last.f_85853_)));
    }

    public void m_85849_() {
        poseStack.removeLast();
    }

    public Pose m_85850_() {
        return poseStack.getLast();
    }

    public boolean m_85851_() {
        return poseStack.size() == 1;
    }

    public static final class Pose {
        final Matrix4f f_85852_;
        final Matrix3f f_85853_;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.f_85852_ = pose;
            this.f_85853_ = normal;
        }

        public Matrix4f m_85861_() {
            return f_85852_;
        }
    }
}
