// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.renderer;

public class GameRenderer {
    private float renderDistance = 192.0F;

    public float m_109152_() {
        return renderDistance;
    }
}
