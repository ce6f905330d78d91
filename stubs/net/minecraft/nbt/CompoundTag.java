// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Entries live in a LinkedHashMap, so key iteration, the text form and the order in which
 * FriendlyByteBuf writes fields all follow insertion order, while the game's compound uses a
 * HashMap with no set order.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    protected CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public Tag m_128365_(String key, Tag value) {
        if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return tags.put(key, value);
    }

    public void m_128344_(String key, byte value) {
        tags.put(key, new ByteTag(value));
    }

    public void m_128376_(String key, short value) {
        tags.put(key, new ShortTag(value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new LongTag(value));
    }

    public void m_128350_(String key, float value) {
        tags.put(key, new FloatTag(value));
    }

    public void m_128347_(String key, double value) {
        tags.put(key, new DoubleTag(value));
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new ByteTag((byte) (value ? 1 : 0)));
    }

    public void m_128362_(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID m_128342_(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof IntArrayTag && ((IntArrayTag) tag).size() == 4) {
            int[] a = ((IntArrayTag) tag).m_128648_();
            return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
        }
        throw new IllegalArgumentException("Expected UUID-Tag to be of type IntArrayTag with length 4 under " + key);
    }

    public boolean m_128403_(String key) {
        Tag tag = tags.get(key);
        return tag instanceof IntArrayTag && ((IntArrayTag) tag).size() == 4;
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public byte m_128435_(String key) {
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        int actual = m_128435_(key);
        if (actual == type) return true;
        if (type != 99) return false;
        return actual >= 1 && actual <= 6;
    }

    private NumericTag numeric(String key) {
        Tag tag = tags.get(key);
        return tag instanceof NumericTag ? (NumericTag) tag : null;
    }

    public byte m_128445_(String key) {
        NumericTag t = numeric(key);
        return t == null ? 0 : t.m_7063_();
    }

    public short m_128448_(String key) {
        NumericTag t = numeric(key);
        return t == null ? 0 : t.m_7053_();
    }

    public int m_128451_(String key) {
        NumericTag t = numeric(key);
        return t == null ? 0 : t.m_7047_();
    }

    public long m_128454_(String key) {
        NumericTag t = numeric(key);
        return t == null ? 0L : t.m_7046_();
    }

    public float m_128457_(String key) {
        NumericTag t = numeric(key);
        return t == null ? 0.0F : t.m_7057_();
    }

    public double m_128459_(String key) {
        NumericTag t = numeric(key);
        return t == null ? 0.0D : t.m_7061_();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        Tag tag = tags.get(key);
        return tag instanceof StringTag ? tag.m_7916_() : "";
    }

    public CompoundTag m_128469_(String key) {
        Tag tag = tags.get(key);
        return tag instanceof CompoundTag ? (CompoundTag) tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        Tag tag = tags.get(key);
        if (tag instanceof ListTag) {
            ListTag list = (ListTag) tag;
            if (list.isEmpty() || list.m_7264_() == elementType) return list;
        }
        return new ListTag();
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        tags.forEach((k, v) -> copy.put(k, v.m_6426_()));
        return new CompoundTag(copy);
    }

    public CompoundTag m_128391_(CompoundTag other) {
        for (String key : other.tags.keySet()) {
            Tag value = other.tags.get(key);
            if (value instanceof CompoundTag && tags.get(key) instanceof CompoundTag) {
                ((CompoundTag) tags.get(key)).m_128391_((CompoundTag) value);
            } else {
                tags.put(key, value.m_6426_());
            }
        }
        return this;
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CompoundTag && tags.equals(((CompoundTag) o).tags));
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // The game's text form sorts keys and quotes any key with characters outside its plain-key
        // set; here keys print unsorted and unquoted, so a key "a b" holding the int 1 gives {a
        // b:1} instead of {"a b":1}.
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
