// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();

    String m_6111_();

    List<Component> m_7360_();

    MutableComponent m_6879_();

    MutableComponent m_6881_();

    static Component m_130674_(String text) {
        return text != null ? new TextComponent(text) : TextComponent.f_131282_;
    }
}
