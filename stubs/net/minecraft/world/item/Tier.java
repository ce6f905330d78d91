// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();

    float m_6631_();
}
