// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;

    public FloatTag(float value) {
        this.value = value;
    }

    @Override
    public byte m_7060_() {
        return 5;
    }

    @Override
    public FloatTag m_6426_() {
        return this;
    }

    @Override
    public long m_7046_() {
        return (long) value;
    }

    @Override
    public int m_7047_() {
        return (int) value;
    }

    @Override
    public short m_7053_() {
        return (short) value;
    }

    @Override
    public byte m_7063_() {
        return (byte) value;
    }

    @Override
    public double m_7061_() {
        return value;
    }

    @Override
    public float m_7057_() {
        return (float) value;
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public String m_7916_() {
        return value + "f";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloatTag && ((FloatTag) o).value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}
