// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * The text form lists bare numbers, as [B;1,2], while the game marks each element with a B suffix,
 * as [B;1B,2B].
 */
public class ByteArrayTag implements Tag {
    private byte[] data;

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return 7;
    }

    @Override
    public ByteArrayTag m_6426_() {
        return new ByteArrayTag(Arrays.copyOf(data, data.length));
    }

    public byte[] m_128227_() {
        return data;
    }

    public int size() {
        return data.length;
    }

    @Override
    public String m_7916_() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]);
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArrayTag && Arrays.equals(((ByteArrayTag) o).data, data);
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
