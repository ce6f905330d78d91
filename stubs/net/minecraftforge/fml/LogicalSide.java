// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
