// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class RenderUtils {
    public static void translate(PoseStack stack, GeoBone bone) {
        stack.m_85837_(-bone.getPositionX() / 16.0F, bone.getPositionY() / 16.0F, bone.getPositionZ() / 16.0F);
    }

    public static void translateToPivotPoint(PoseStack stack, GeoBone bone) {
        stack.m_85837_(bone.getPivotX() / 16.0F, bone.getPivotY() / 16.0F, bone.getPivotZ() / 16.0F);
    }

    public static void translateAwayFromPivotPoint(PoseStack stack, GeoBone bone) {
        stack.m_85837_(-bone.getPivotX() / 16.0F, -bone.getPivotY() / 16.0F, -bone.getPivotZ() / 16.0F);
    }

    public static void rotateMatrixAroundBone(PoseStack stack, GeoBone bone) {
        if (bone.getRotationZ() != 0.0F) {
            stack.m_85845_(Vector3f.f_122227_.m_122270_(bone.getRotationZ()));
        }
        if (bone.getRotationY() != 0.0F) {
            stack.m_85845_(Vector3f.f_122225_.m_122270_(bone.getRotationY()));
        }
        if (bone.getRotationX() != 0.0F) {
            stack.m_85845_(Vector3f.f_122223_.m_122270_(bone.getRotationX()));
        }
    }

    public static void scale(PoseStack stack, GeoBone bone) {
        stack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
    }
}
