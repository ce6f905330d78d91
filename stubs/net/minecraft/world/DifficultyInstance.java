// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world;

/**
 * Unlike Minecraft's DifficultyInstance, this stub offers only the effective difficulty, with no
 * special multiplier or isHard check.
 */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonBrightness);
    }

    public float m_19056_() {
        return this.effectiveDifficulty;
    }

    private static float calculate(Difficulty difficulty, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        if (difficulty == Difficulty.PEACEFUL) {
            return 0.0F;
        }
        boolean hard = difficulty == Difficulty.HARD;
        float f = 0.75F;
        float timeFactor = Math.max(0.0F, Math.min(1.0F, ((float) levelTime - 72000.0F) / 1440000.0F)) * 0.25F;
        f += timeFactor;
        float f1 = 0.0F;
        f1 += Math.max(0.0F, Math.min(1.0F, (float) chunkInhabitedTime / 3600000.0F)) * (hard ? 1.0F : 0.75F);
        f1 += Math.max(0.0F, Math.min(timeFactor, moonBrightness * 0.25F));
        if (difficulty == Difficulty.EASY) {
            f1 *= 0.5F;
        }
        f += f1;
        return (float) difficulty.m_19028_() * f;
    }
}
