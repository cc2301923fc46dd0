/*
 * Carries one chunk column as a packet. The constructor sets the full-chunk flag first, because
 * both computeSize and writeTo consult it. It then sizes a byte array with computeSize, has
 * writeTo fill that array with the selected sections, and gathers the matching block entities as
 * NBT compounds. read and write stream the fields, the data bytes and the block-entity list in the
 * same fixed order.
 */
package unnamed;

import com.google.common.collect.Lists;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChunkData implements Streamable {

    private int chunkX;
    private int chunkZ;
    private boolean fullChunk;
    private int sectionBytes;
    private byte[] data;
    private List blockEntities;
    /**
     * Message for the exception that read throws when a declared data length is too large; the
     * static initializer builds it once, using a key that cycles through seven values by index
     * modulo 7.
     */
    private static final String errorMessage;

    static {
        // decodes the message in place, one character per pass
        char[] charArray = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 29;
                    break;
                case 4:
                    key = 66;
                    break;
                case 5:
                    key = 7;
                    break;
                default:
                    key = 56;
                    break;
            }
            charArray[index] = (char) (charArray[index] ^ (64 ^ key));
            index++;
        } while (index < charArray.length);
        errorMessage = new String(charArray).intern();
    }
    
    public ChunkData() {
    }
    
    public ChunkData(final Chunk chunk, final int pressed) {
        super();
        this.chunkX = chunk.x;
        this.chunkZ = chunk.z;
        // A mask of 65535 has all sixteen low bits set, so sections 0 to 15 are all requested; any
        // other mask makes a partial update.
        this.fullChunk = (pressed == 65535);
        final boolean hasSkylight = chunk.getWorld().provider.hasSkylight();
        // The array is sized exactly, so computeSize and writeTo must select the same sections. If
        // they differed, writes would run past the fixed-size buffer or leave unfilled bytes at
        // the end.
        this.data = new byte[computeSize(chunk, hasSkylight, pressed)];
        // The stored value is the bitmask that writeTo returns for the sections it actually wrote,
        // not the requested mask.
        this.sectionBytes = this.writeTo(new PacketBuffer(this.dataBuffer()), chunk, hasSkylight, pressed);
        this.blockEntities = Lists.newArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) (Set) chunk.getTileEntityMap().entrySet()) {
            final BlockPos blockPos = (BlockPos) entry.getKey();
            final TileEntity tileEntity = (TileEntity) entry.getValue();
            // The section index comes from the block height, for example y = 70 gives 70 >> 4 = 4,
            // which is then tested against bit 4 of the requested mask.
            final int sectionY = blockPos.getY() >> 4;
            // only block entities inside the sent sections are included
            if (this.isFullChunk() || (pressed & 1 << sectionY) != 0) {
                this.blockEntities.add(tileEntity.writeToNbt(new NbtCompound()));
            }
        }
    }
    
    @Override
    public void read(final PacketBuffer packetBuffer) throws IOException {
        // Fields are read in exactly the order write emits them.
        this.chunkX = packetBuffer.readInt();
        this.chunkZ = packetBuffer.readInt();
        this.fullChunk = packetBuffer.readBoolean();
        this.sectionBytes = packetBuffer.readVarInt();
        final int length = packetBuffer.readVarInt();
        // The limit is 2 * 1024 * 1024 bytes. It is checked before allocating, so a corrupt length
        // cannot force a huge array.
        if (length > 2097152) {
            throw new RuntimeException(ChunkData.errorMessage);
        }
        this.data = new byte[length];
        packetBuffer.readBytes(this.data);
        final int count = packetBuffer.readVarInt();
        this.blockEntities = Lists.newArrayList();
        for (int index = 0; index < count; index++) {
            this.blockEntities.add(packetBuffer.readCompoundTag());
        }
    }
    
    @Override
    public void write(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeInt(this.chunkX);
        packetBuffer.writeInt(this.chunkZ);
        packetBuffer.writeBoolean(this.fullChunk);
        packetBuffer.writeVarInt(this.sectionBytes);
        packetBuffer.writeVarInt(this.data.length);
        packetBuffer.writeBytes(this.data);
        packetBuffer.writeVarInt(this.blockEntities.size());
        for (final NbtCompound nbtCompound : (List<NbtCompound>) this.blockEntities) {
            packetBuffer.writeCompoundTag(nbtCompound);
        }
    }
    
    public void accept(final PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }
    
    @Override
    public void accept(final Handler handler) {
        // Throws ClassCastException if the handler does not also implement PacketVisitor.
        this.accept((PacketVisitor) handler);
    }
    
    public PacketBuffer toBuffer() {
        // A wrapped buffer starts with its writer index at the array's end, so the whole data
        // array is readable from position zero.
        return new PacketBuffer(Unpooled.wrappedBuffer(this.data));
    }
    
    private ByteBuf dataBuffer() {
        final ByteBuf wrappedBuffer = Unpooled.wrappedBuffer(this.data);
        // Resetting the writer index makes the first write land at offset 0; otherwise the buffer
        // would have no writable room.
        wrappedBuffer.writerIndex(0);
        return wrappedBuffer;
    }
    
    public int writeTo(final PacketBuffer packetBuffer, final Chunk chunk, final boolean b, final int i) {
        // Each written section contributes its tree, then its primary data, then its secondary
        // data when b is true. In a full chunk the biome array follows all sections.
        int mask = 0;
        final ChunkSection[] sections = chunk.getSections();
        for (int index = 0; index < sections.length; index++) {
            final ChunkSection chunkSection = sections[index];
            // skip missing sections, empty ones in a full chunk, and those outside the requested mask
            if (chunkSection == Chunk.EMPTY_SECTION
                    || (this.isFullChunk() && chunkSection.isEmpty())
                    || (i & 1 << index) == 0) {
                continue;
            }
            // Example: if i = 0b101 and sections 0 and 2 are present and non-empty, the result is
            // 0b101 = 5.
            mask |= 1 << index;
            chunkSection.getTree().write(packetBuffer);
            packetBuffer.writeBytes(chunkSection.getPrimary().getData());
            if (b) {
                packetBuffer.writeBytes(chunkSection.getSecondary().getData());
            }
        }
        if (this.isFullChunk()) {
            packetBuffer.writeBytes(chunk.getBiomeArray());
        }
        return mask;
    }
    
    /**
     * Returns the exact byte count that writeTo will produce for the same chunk, flag and mask.
     */
    protected int computeSize(final Chunk chunk, final boolean b, final int n) {
        int size = 0;
        final ChunkSection[] sections = chunk.getSections();
        for (int index = 0; index < sections.length; index++) {
            final ChunkSection chunkSection = sections[index];
            // same selection as writeTo
            if (chunkSection == Chunk.EMPTY_SECTION
                    || (this.isFullChunk() && chunkSection.isEmpty())
                    || (n & 1 << index) == 0) {
                continue;
            }
            // Uses the tree's serialized size rather than writing it, so the sum must match what
            // getTree().write emits.
            size += chunkSection.getTree().getSerializedSize();
            size += chunkSection.getPrimary().getData().length;
            if (b) {
                size += chunkSection.getSecondary().getData().length;
            }
        }
        if (this.isFullChunk()) {
            size += chunk.getBiomeArray().length;
        }
        return size;
    }
    
    public int getChunkX() {
        return this.chunkX;
    }
    
    public int getChunkZ() {
        return this.chunkZ;
    }
    
    public int getSectionBytes() {
        return this.sectionBytes;
    }
    
    public boolean isFullChunk() {
        return this.fullChunk;
    }
    
    public List getBlockEntities() {
        // Returns the live list, so changes made by callers alter what write sends.
        return this.blockEntities;
    }
}
