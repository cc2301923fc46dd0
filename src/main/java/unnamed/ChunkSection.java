package unnamed;

/**
 * One 16 x 16 x 16 part of a chunk as it is saved and sent: its block states, its block light
 * (primary) and its sky light (secondary). The section is its own block store ({@link #getTree()}):
 * it packs its states into block ids and metadata nibbles for the save, and into state ids for the
 * network. (RegionChunkCache calls this class ChunkData2.)
 */
public class ChunkSection {
    private final int yBase;
    private final BlockState[] states = new BlockState[4096];
    private NibbleArray primary = new NibbleArray();
    private NibbleArray secondary;
    private int blockCount;

    public ChunkSection(int yBase, boolean hasSkylight) {
        this.yBase = yBase;
        if (hasSkylight) {
            this.secondary = new NibbleArray();
        }
    }

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }

    /** The lowest block y of the section. */
    public int getId() {
        return this.yBase;
    }

    public ChunkSection getTree() {
        return this;
    }

    public BlockState get(int x, int y, int z) {
        BlockState state = this.states[index(x, y, z)];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public void set(int x, int y, int z, BlockState state) {
        this.states[index(x, y, z)] = state == null || state.getBlock() == Blocks.AIR ? null : state;
    }

    /** Counts the blocks again after the states were filled in from outside. */
    public void refreshCounts() {
        this.blockCount = 0;
        for (BlockState state : this.states) {
            if (state != null) {
                ++this.blockCount;
            }
        }
    }

    public boolean isEmpty() {
        return this.blockCount == 0;
    }

    /**
     * Writes the low eight bits of each block id into ids and the metadata into meta; answers the
     * next four bits of the ids, or null when no id needs them.
     */
    public NibbleArray compress(byte[] ids, NibbleArray meta) {
        NibbleArray extra = null;
        for (int i = 0; i < 4096; ++i) {
            BlockState state = this.states[i] == null ? Blocks.AIR.getDefaultState() : this.states[i];
            Block block = state.getBlock();
            int id = Math.max(0, Block.getIdFromBlock(block));
            ids[i] = (byte) (id & 255);
            meta.set(i, block.getMetaFromState(state));
            if (id > 255) {
                if (extra == null) {
                    extra = new NibbleArray();
                }
                extra.set(i, id >> 8 & 15);
            }
        }
        return extra;
    }

    /** Fills the states back in from what {@link #compress} wrote. */
    public void decompress(byte[] ids, NibbleArray meta, NibbleArray extra) {
        for (int i = 0; i < 4096; ++i) {
            int id = (ids[i] & 255) | (extra == null ? 0 : extra.get(i) << 8);
            BlockState state = Block.getStateById(id | meta.get(i) << 12);
            this.states[i] = state == null || state.getBlock() == Blocks.AIR ? null : state;
        }
    }

    /** Sends the states as one state id each. */
    public void write(PacketBuffer buffer) {
        for (int i = 0; i < 4096; ++i) {
            buffer.writeVarInt(this.states[i] == null ? 0 : Block.getStateId(this.states[i]));
        }
    }

    /** The byte count of {@link #write}. */
    public int size() {
        int size = 0;
        for (int i = 0; i < 4096; ++i) {
            size += PacketBuffer.getVarIntSize(this.states[i] == null ? 0 : Block.getStateId(this.states[i]));
        }
        return size;
    }

    public NibbleArray getPrimary() {
        return this.primary;
    }

    public void setPrimary(NibbleArray primary) {
        this.primary = primary;
    }

    public NibbleArray getSecondary() {
        return this.secondary;
    }

    public void setSecondary(NibbleArray secondary) {
        this.secondary = secondary;
    }
}
