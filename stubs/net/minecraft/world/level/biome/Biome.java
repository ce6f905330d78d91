// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

/**
 * Holds only category, temperature and downfall, without Minecraft's climate, effects and
 * generation settings.
 */
public final class Biome {
    private final Biome.BiomeCategory category;
    private final float temperature;
    private final float downfall;

    public Biome(Biome.BiomeCategory category, float temperature, float downfall) {
        this.category = category;
        this.temperature = temperature;
        this.downfall = downfall;
    }

    public static Biome.BiomeCategory m_204183_(Holder<Biome> biome) {
        return biome == null ? Biome.BiomeCategory.NONE : biome.m_203334_().category;
    }

    public enum BiomeCategory {
        NONE,
        TAIGA,
        EXTREME_HILLS,
        JUNGLE,
        MESA,
        PLAINS,
        SAVANNA,
        ICY,
        THEEND,
        BEACH,
        FOREST,
        OCEAN,
        DESERT,
        RIVER,
        SWAMP,
        MUSHROOM,
        NETHER,
        UNDERGROUND,
        MOUNTAIN
    }
}
