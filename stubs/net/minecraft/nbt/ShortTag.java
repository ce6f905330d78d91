// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short value;

    public ShortTag(short value) {
        this.value = value;
    }

    @Override
    public byte m_7060_() {
        return 2;
    }

    @Override
    public ShortTag m_6426_() {
        return this;
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public String m_7916_() {
        return value + "s";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShortTag && ((ShortTag) o).value == value;
    }
}
