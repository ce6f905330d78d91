// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredStructureFeature<FC, F> {
    private final String name;

    public ConfiguredStructureFeature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
