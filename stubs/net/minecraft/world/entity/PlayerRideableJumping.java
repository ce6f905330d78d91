// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void m_7888_(int jumpPower);

    boolean m_7132_();

    void m_7199_(int jumpPower);

    void m_8012_();
}
