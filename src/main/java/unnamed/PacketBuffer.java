/*
 * Reads and writes the protocol's values on a wrapped Netty buffer, moving its reader or writer
 * index, so a packet's fields must be read in the order they were written. Compound values are
 * built from the plain ones: strings and byte arrays are a VarInt length and then the bytes, item
 * stacks are a short id, a byte count, a short metadata and a tag, and chat text is a JSON string.
 * Block positions go as one packed long, and enums as the VarInt of their ordinal. Bad input
 * throws DecoderException when reading, and a value too big to send throws EncoderException when
 * writing; each write returns this so calls can be chained.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The packet data of one connection: a Netty buffer read and written with the protocol's
 * types (VarInts, length-prefixed UTF-8 strings and byte arrays, UUIDs, enums by ordinal).
 */
public class PacketBuffer {
    /**
     * The buffer is used as given, not copied; release() drops one of its Netty references.
     */
    private final ByteBuf buffer;

    public PacketBuffer(ByteBuf buffer) {
        this.buffer = buffer;
    }

    /** The number of bytes that writeVarInt takes for this value (1 to 5). */
    public static int getVarIntSize(int value) {
        for (int size = 1; size < 5; ++size) {
            // -1 << size*7 keeps every bit above the low size*7 bits, and if none of them is set
            // the value fits in size bytes. For 300: 300 & ~127 is 256, so one byte is too few;
            // 300 & ~16383 is 0, so the answer is 2. A negative value has its top bit set and
            // always takes 5.
            if ((value & -1 << size * 7) == 0) {
                return size;
            }
        }
        return 5;
    }

    public int readVarInt() {
        int value = 0;
        int size = 0;
        byte b;
        do {
            b = this.buffer.readByte();
            // Each byte gives its low 7 bits, lowest group first, and a set 0x80 bit means another
            // byte follows. The bytes 0xAC 0x02 give 44 | 2 << 7 = 300.
            value |= (b & 0x7F) << size++ * 7;
            // A 32-bit int needs at most five groups, so a longer run of continuation bytes is
            // rejected here rather than read on.
            if (size > 5) {
                throw new DecoderException("variable-length int runs past five bytes");
            }
        } while ((b & 0x80) == 0x80);
        return value;
    }

    public PacketBuffer writeVarInt(int value) {
        // -128 masks every bit above the low 7. The unsigned shift lets a negative value reach
        // zero after five bytes, where a signed shift would keep the sign bits. For 300 this
        // writes 0xAC (44 | 0x80) and then 0x02.
        while ((value & -128) != 0) {
            this.buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.buffer.writeByte(value);
        return this;
    }

    public String readString(int maxLength) {
        int length = this.readVarInt();
        // The byte length is checked against four bytes per allowed character before anything is
        // decoded; the decoded length in characters is checked separately below.
        if (length > maxLength * 4) {
            throw new DecoderException("string of " + length + " bytes, more than the " + maxLength * 4 + " allowed");
        }
        if (length < 0) {
            throw new DecoderException("string of negative length");
        }
        // toString with an index leaves the reader index where it was, so the next line moves it
        // past the string by hand.
        String value = this.buffer.toString(this.buffer.readerIndex(), length, StandardCharsets.UTF_8);
        this.buffer.readerIndex(this.buffer.readerIndex() + length);
        if (value.length() > maxLength) {
            throw new DecoderException("string of " + value.length() + " characters, more than the " + maxLength + " allowed");
        }
        return value;
    }

    public PacketBuffer writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Strings longer than 32767 bytes are refused before anything is written, so no partial
        // field is left in the buffer.
        if (bytes.length > 32767) {
            throw new EncoderException("string of " + bytes.length + " bytes, more than the 32767 a string can hold");
        }
        this.writeVarInt(bytes.length);
        this.buffer.writeBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        int length = this.readVarInt();
        // The length is checked against the bytes actually readable, so a large length from the
        // wire can't cause a large allocation.
        if (length < 0 || length > this.buffer.readableBytes()) {
            throw new DecoderException("byte array of " + length + " bytes, but " + this.buffer.readableBytes() + " readable");
        }
        byte[] bytes = new byte[length];
        this.buffer.readBytes(bytes);
        return bytes;
    }

    public PacketBuffer writeByteArray(byte[] bytes) {
        this.writeVarInt(bytes.length);
        this.buffer.writeBytes(bytes);
        return this;
    }

    /** Reads a count and that many longs into the array, which must hold exactly that many. */
    public long[] readLongArray(long[] into) {
        int length = this.readVarInt();
        // The caller gives an array of the size it expects; a different count throws before any
        // long is read.
        if (length != into.length) {
            throw new IllegalStateException("" + length + " longs read, " + into.length + " wanted");
        }
        for (int i = 0; i < length; ++i) {
            into[i] = this.buffer.readLong();
        }
        return into;
    }

    public PacketBuffer writeLongArray(long[] values) {
        this.writeVarInt(values.length);
        for (long value : values) {
            this.buffer.writeLong(value);
        }
        return this;
    }

    public UUID readUuid() {
        // Java evaluates arguments left to right, so the high half is read first, in the same
        // order writeUuid writes it.
        return new UUID(this.buffer.readLong(), this.buffer.readLong());
    }

    public PacketBuffer writeUuid(UUID uuid) {
        this.buffer.writeLong(uuid.getMostSignificantBits());
        this.buffer.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    /** A stack as its item id (-1 for the empty stack), count, metadata and tag (as {@link #readCompoundTag}). */
    public ItemStack readItemStack() {
        int id = this.readShort();
        // A negative id marks the empty stack, and no count, metadata or tag follows it.
        if (id < 0) {
            return ItemStack.EMPTY;
        }
        int count = this.readByte();
        int meta = this.readShort();
        ItemStack stack = new ItemStack(Item.getItemById(id), count, meta);
        try {
            stack.setTag(this.readCompoundTag());
        } catch (IOException e) {
            throw new DecoderException(e);
        }
        return stack;
    }

    public PacketBuffer writeItemStack(ItemStack stack) {
        if (stack.isEmpty()) {
            return this.writeShort(-1);
        }
        this.writeShort(Item.getId(stack.getItem()));
        this.writeByte(stack.getCount());
        this.writeShort(stack.getMetadata());
        try {
            return this.writeCompoundTag(stack.getTag());
        } catch (IOException e) {
            throw new EncoderException(e);
        }
    }

    /** A piece of chat text, as its JSON in a string. */
    public Packet2 readTextComponent() {
        return Packet2Serializer.fromJson(this.readString(32767));
    }

    public PacketBuffer writeTextComponent(Packet2 component) {
        return this.writeString(Packet2Serializer.toJson(component));
    }

    /** A compound tag in its binary form, or the single byte 0 for none. */
    @Nullable
    public NbtCompound readCompoundTag() throws IOException {
        int start = this.buffer.readerIndex();
        // Peeks at one byte: 0 means no tag. Otherwise the index is rewound so that TagIO reads
        // the type byte itself, with an NbtAccounter of 2097152.
        if (this.buffer.readByte() == 0) {
            return null;
        }
        this.buffer.readerIndex(start);
        return TagIO.read(new ByteBufInputStream(this.buffer), new NbtAccounter(2097152L));
    }

    public PacketBuffer writeCompoundTag(@Nullable NbtCompound tag) throws IOException {
        if (tag == null) {
            // A null tag is sent as the single byte 0, which readCompoundTag turns back into null.
            return this.writeByte(0);
        }
        TagIO.write(tag, new ByteBufOutputStream(this.buffer));
        return this;
    }

    public NamespacedId readNamespacedId() {
        return new NamespacedId(this.readString(32767));
    }

    public PacketBuffer writeNamespacedId(NamespacedId id) {
        return this.writeString(id.toString());
    }

    public BlockPos2 readBlockPos() {
        return BlockPos2.fromLong(this.readLong());
    }

    public PacketBuffer writeBlockPos(BlockPos2 pos) {
        return this.writeLong(pos.toLong());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        // The VarInt is taken as an index into the constants, so both sides need the same constant
        // order; an index out of range throws ArrayIndexOutOfBoundsException.
        return type.getEnumConstants()[this.readVarInt()];
    }

    public PacketBuffer writeEnum(Enum<?> value) {
        return this.writeVarInt(value.ordinal());
    }

    public byte readByte() {
        return this.buffer.readByte();
    }

    public short readUnsignedByte() {
        // The byte is returned as 0 to 255 rather than signed.
        return this.buffer.readUnsignedByte();
    }

    public PacketBuffer writeByte(int value) {
        this.buffer.writeByte(value);
        return this;
    }

    public boolean readBoolean() {
        return this.buffer.readBoolean();
    }

    public PacketBuffer writeBoolean(boolean value) {
        this.buffer.writeBoolean(value);
        return this;
    }

    public short readShort() {
        return this.buffer.readShort();
    }

    public PacketBuffer writeShort(int value) {
        this.buffer.writeShort(value);
        return this;
    }

    public int readInt() {
        return this.buffer.readInt();
    }

    public PacketBuffer writeInt(int value) {
        this.buffer.writeInt(value);
        return this;
    }

    public long readLong() {
        return this.buffer.readLong();
    }

    public PacketBuffer writeLong(long value) {
        this.buffer.writeLong(value);
        return this;
    }

    public float readFloat() {
        return this.buffer.readFloat();
    }

    public PacketBuffer writeFloat(float value) {
        this.buffer.writeFloat(value);
        return this;
    }

    public double readDouble() {
        return this.buffer.readDouble();
    }

    public PacketBuffer writeDouble(double value) {
        this.buffer.writeDouble(value);
        return this;
    }

    public ByteBuf readBytes(int length) {
        return this.buffer.readBytes(length);
    }

    public PacketBuffer readBytes(byte[] target) {
        this.buffer.readBytes(target);
        return this;
    }

    public PacketBuffer writeBytes(byte[] bytes) {
        this.buffer.writeBytes(bytes);
        return this;
    }

    public PacketBuffer writeBytes(byte[] bytes, int offset, int length) {
        this.buffer.writeBytes(bytes, offset, length);
        return this;
    }

    public PacketBuffer writeBytes(ByteBuf source) {
        this.buffer.writeBytes(source);
        return this;
    }

    public PacketBuffer writeBytes(PacketBuffer source) {
        // Copies the other buffer's readable bytes, and Netty moves that buffer's reader index
        // past them.
        return this.writeBytes(source.buffer);
    }

    public int readableBytes() {
        return this.buffer.readableBytes();
    }

    public int writerIndex() {
        return this.buffer.writerIndex();
    }

    public boolean release() {
        // Netty lowers the reference count and returns true once it reaches zero and the memory is
        // freed.
        return this.buffer.release();
    }
}
