// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    String m_6111_();

    MutableComponent m_6879_();

    MutableComponent m_6881_();
}
