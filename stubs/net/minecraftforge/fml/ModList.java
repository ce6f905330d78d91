// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml;

/** The loaded mods are the game, Forge and the mod the stand-in loader booted. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
}
