// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package com.mojang.blaze3d.platform;

public final class Window {
    private final long window;

    public Window(long handle) {
        this.window = handle;
    }

    public long m_85439_() {
        return window;
    }
}
