package unnamed;

import java.io.IOException;

/**
 * The changes of several blocks of one chunk, sent at once: each record ({@link PackedBlockEntry})
 * packs its spot in the chunk as xxxx zzzz yyyyyyyy and carries the block's new state.
 */
public class MultiBlockChange implements Streamable {
    /** The chunk's lowest corner, that the records' spots count from. */
    BlockPos2 origin;
    private PackedBlockEntry[] records;

    /** The empty constructor is for read to fill in the fields from a buffer. */
    public MultiBlockChange() {
    }

    /** The first count packed spots of chunk, with the states they hold now. */
    public MultiBlockChange(int count, short[] packed, Chunk chunk) {
        // Chunk coordinates times 16. For example, chunk 2, -1 has its block origin at 32, 0, -16.
        this.origin = new BlockPos2(chunk.posX << 4, 0, chunk.posZ << 4);
        this.records = new PackedBlockEntry[count];
        // count must not exceed packed's length, or the loop throws.
        for (int i = 0; i < count; ++i) {
            this.records[i] = new PackedBlockEntry(this, packed[i], chunk);
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        int chunkX = buf.readInt();
        int chunkZ = buf.readInt();
        this.origin = new BlockPos2(chunkX << 4, 0, chunkZ << 4);
        this.records = new PackedBlockEntry[buf.readVarInt()];
        for (int i = 0; i < this.records.length; ++i) {
            // Each record is a short for the spot, then a varint state id, in the same order write
            // uses.
            this.records[i] = new PackedBlockEntry(this, buf.readShort(), Block.getStateById(buf.readVarInt()));
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        // Shifts back to chunk coordinates. The origin always lies on a chunk corner, so nothing
        // is lost.
        buf.writeInt(this.origin.getX() >> 4);
        buf.writeInt(this.origin.getZ() >> 4);
        buf.writeVarInt(this.records.length);
        for (PackedBlockEntry record : this.records) {
            buf.writeShort(record.getPackedPos());
            buf.writeVarInt(Block.getStateId(record.getState()));
        }
    }
}
