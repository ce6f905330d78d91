// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public long m_7046_() {
        return this.m_8103_().longValue();
    }

    public int m_7047_() {
        return this.m_8103_().intValue();
    }

    public short m_7053_() {
        return this.m_8103_().shortValue();
    }

    public byte m_7063_() {
        return this.m_8103_().byteValue();
    }

    public double m_7061_() {
        return this.m_8103_().doubleValue();
    }

    public float m_7057_() {
        return this.m_8103_().floatValue();
    }

    public abstract Number m_8103_();

    @Override
    public int hashCode() {
        return Double.hashCode(this.m_7061_());
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
