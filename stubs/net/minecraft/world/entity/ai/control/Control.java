// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.control;

public interface Control {
    default float m_24991_(float from, float to, float maxDelta) {
        float diff = wrap(to - from);
        if (diff > maxDelta) {
            diff = maxDelta;
        }
        if (diff < -maxDelta) {
            diff = -maxDelta;
        }
        float result = from + diff;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }
        return result;
    }

    static float wrap(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) {
            f -= 360.0F;
        }
        if (f < -180.0F) {
            f += 360.0F;
        }
        return f;
    }
}
