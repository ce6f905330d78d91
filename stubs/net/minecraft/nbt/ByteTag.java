// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    public ByteTag(byte value) {
        this.value = value;
    }

    @Override
    public byte m_7060_() {
        return 1;
    }

    @Override
    public ByteTag m_6426_() {
        return this;
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public String m_7916_() {
        return value + "b";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteTag && ((ByteTag) o).value == value;
    }
}
