// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL(0, "peaceful"),
    EASY(1, "easy"),
    NORMAL(2, "normal"),
    HARD(3, "hard");

    private final int id;
    private final String key;

    Difficulty(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int m_19028_() {
        return this.id;
    }

    public String m_19036_() {
        return this.key;
    }

    public static Difficulty m_19029_(int id) {
        return values()[Math.floorMod(id, values().length)];
    }

    public static Difficulty m_19031_(String key) {
        for (Difficulty d : values()) {
            if (d.key.equals(key)) {
                return d;
            }
        }
        return null;
    }
}
