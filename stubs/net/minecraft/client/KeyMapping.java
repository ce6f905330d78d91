// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean isDown;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.defaultKey = keyCode;
        this.category = category;
    }

    public void m_7249_(boolean value) {
        this.isDown = value;
    }

    @Override
    public String toString() {
        return name + "(" + defaultKey + ", " + category + ")";
    }
}
