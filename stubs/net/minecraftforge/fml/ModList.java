// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml;

import java.util.Set;

import net.minecraftforge.fml.loading.StandInLoader;

/** The loaded mods are the game, Forge and the mod the stand-in loader booted. */
public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modTarget) {
        return Set.of("minecraft", "forge").contains(modTarget) || modTarget.equals(StandInLoader.getModId());
    }
}
