// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * The text form lists bare numbers, as [L;1,2], while the game marks each element with an L
 * suffix, as [L;1L,2L].
 */
public class LongArrayTag implements Tag {
    private long[] data;

    public LongArrayTag(long[] data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 12;
    }

    @Override
    public LongArrayTag m_6426_() {
        return new LongArrayTag(Arrays.copyOf(data, data.length));
    }

    public long[] m_128851_() {
        return data;
    }

    public int size() {
        return data.length;
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]);
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongArrayTag && Arrays.equals(((LongArrayTag) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
