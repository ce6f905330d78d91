// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Wraps a Netty buffer; varints, UUIDs, strings and enums match the game's encoding, but NBT and
 * item stacks use this stub's own layout.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf() {
        this(Unpooled.buffer());
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    public short readUnsignedByte() {
        return source.readUnsignedByte();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeFloat(float value) {
        source.writeFloat(value);
        return this;
    }

    public float readFloat() {
        return source.readFloat();
    }

    public FriendlyByteBuf writeDouble(double value) {
        source.writeDouble(value);
        return this;
    }

    public double readDouble() {
        return source.readDouble();
    }

    public FriendlyByteBuf readBytes(byte[] bytes) {
        source.readBytes(bytes);
        return this;
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            result |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return result;
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    public FriendlyByteBuf m_130070_(String value) {
        return m_130072_(value, 32767);
    }

    public FriendlyByteBuf m_130072_(String value, int maxLength) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) {
            throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
        }
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        return m_130136_(32767);
    }

    /**
     * Length failures here, like too-big writes above, throw IllegalArgumentException where the
     * game throws Netty's DecoderException or EncoderException.
     */
    public String m_130136_(int maxLength) {
        int length = m_130242_();
        if (length > maxLength * 3) {
            throw new IllegalArgumentException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        }
        if (length < 0) throw new IllegalArgumentException("The received encoded string buffer length is less than zero! Weird string!");
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) {
            throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        }
        return s;
    }

    public FriendlyByteBuf m_130085_(ResourceLocation location) {
        return m_130070_(location.toString());
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130136_(32767));
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    public FriendlyByteBuf m_130087_(byte[] bytes) {
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /**
     * No length cap here: the game refuses byte arrays longer than the readable bytes, while this
     * stub allocates whatever size the varint gives.
     */
    public byte[] m_130052_() {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return bytes;
    }

    /**
     * The game writes the root with an empty name through Java data-output streams, with
     * unsigned-short string lengths and int list and array lengths; this stub writes no root name
     * and uses varint lengths with plain UTF-8.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) {
            source.writeByte(0);
        } else {
            writeTag(tag);
        }
        return this;
    }

    /**
     * No size accounting applies here, while the game caps nested tag reads at a byte quota.
     */
    public CompoundTag m_130260_() {
        byte type = source.readByte();
        if (type == 0) return null;
        if (type != 10) throw new IllegalStateException("Root tag must be a compound, got " + type);
        return (CompoundTag) readPayload(type);
    }

    /**
     * The game sends the item as a numeric registry-id varint and sends the tag only for
     * damageable items or ones that override it; this stub sends the namespaced name and always
     * sends the stack's tag.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            source.writeBoolean(false);
        } else {
            source.writeBoolean(true);
            m_130085_(net.minecraft.core.Registry.f_122827_.m_7981_(stack.m_41720_()));
            source.writeByte(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) return ItemStack.f_41583_;
        ResourceLocation id = m_130281_();
        int count = source.readByte();
        net.minecraft.world.item.Item item = net.minecraft.core.Registry.f_122827_.m_7745_(id);
        ItemStack stack = new ItemStack(item == null ? net.minecraft.world.item.Items.f_41852_ : item, count);
        stack.m_41751_(m_130260_());
        return stack;
    }

    private void writeTag(Tag tag) {
        source.writeByte(tag.m_7060_());
        writePayload(tag);
    }

    private void writePayload(Tag tag) {
        switch (tag.m_7060_()) {
            case 1: source.writeByte(((ByteTag) tag).m_7063_()); break;
            case 2: source.writeShort(((ShortTag) tag).m_7053_()); break;
            case 3: source.writeInt(((IntTag) tag).m_7047_()); break;
            case 4: source.writeLong(((LongTag) tag).m_7046_()); break;
            case 5: source.writeFloat(((FloatTag) tag).m_7057_()); break;
            case 6: source.writeDouble(((DoubleTag) tag).m_7061_()); break;
            case 7: m_130087_(((ByteArrayTag) tag).m_128227_()); break;
            case 8: m_130070_(tag.m_7916_()); break;
            case 9: {
                ListTag list = (ListTag) tag;
                source.writeByte(list.m_7264_());
                m_130130_(list.size());
                for (Tag t : list) writePayload(t);
                break;
            }
            case 10: {
                CompoundTag compound = (CompoundTag) tag;
                for (String key : compound.m_128431_()) {
                    Tag t = compound.m_128423_(key);
                    source.writeByte(t.m_7060_());
                    m_130070_(key);
                    writePayload(t);
                }
                source.writeByte(0);
                break;
            }
            case 11: {
                int[] a = ((IntArrayTag) tag).m_128648_();
                m_130130_(a.length);
                for (int v : a) source.writeInt(v);
                break;
            }
            case 12: {
                long[] a = ((LongArrayTag) tag).m_128851_();
                m_130130_(a.length);
                for (long v : a) source.writeLong(v);
                break;
            }
            default: throw new IllegalArgumentException("Unknown tag type " + tag.m_7060_());
        }
    }

    private Tag readPayload(byte type) {
        switch (type) {
            case 1: return new ByteTag(source.readByte());
            case 2: return new ShortTag(source.readShort());
            case 3: return new IntTag(source.readInt());
            case 4: return new LongTag(source.readLong());
            case 5: return new FloatTag(source.readFloat());
            case 6: return new DoubleTag(source.readDouble());
            case 7: return new ByteArrayTag(m_130052_());
            case 8: return new StringTag(m_130277_());
            case 9: {
                byte elementType = source.readByte();
                int size = m_130242_();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readPayload(elementType));
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                byte t;
                while ((t = source.readByte()) != 0) {
                    String key = m_130277_();
                    compound.m_128365_(key, readPayload(t));
                }
                return compound;
            }
            case 11: {
                int[] a = new int[m_130242_()];
                for (int i = 0; i < a.length; i++) a[i] = source.readInt();
                return new IntArrayTag(a);
            }
            case 12: {
                long[] a = new long[m_130242_()];
                for (int i = 0; i < a.length; i++) a[i] = source.readLong();
                return new LongArrayTag(a);
            }
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }
}
