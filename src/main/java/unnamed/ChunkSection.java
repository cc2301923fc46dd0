package unnamed;

/**
 * One 16 x 16 x 16 part of a chunk as it is saved and sent: its block states, its block light
 * (primary) and its sky light (secondary). Its states are held by its block store ({@link #getTree()},
 * a {@link PaletteStorage}), which packs them into block ids and metadata nibbles for the save, and
 * into its palette for the network. (RegionChunkCache calls this class ChunkData2.)
 */
public class ChunkSection {
    private final int yBase;
    private final PaletteStorage tree = new PaletteStorage();
    private NibbleArray primary = new NibbleArray();
    private NibbleArray secondary;
    private int blockCount;

    public ChunkSection(int yBase, boolean hasSkylight) {
        this.yBase = yBase;
        if (hasSkylight) {
            this.secondary = new NibbleArray();
        }
    }

    /** The lowest block y of the section. */
    public int getId() {
        return this.yBase;
    }

    public PaletteStorage getTree() {
        return this.tree;
    }

    public BlockState get(int x, int y, int z) {
        return this.tree.getBlock(x & 15, y & 15, z & 15);
    }

    public void set(int x, int y, int z, BlockState state) {
        BlockState next = state == null ? Blocks.AIR.getDefaultState() : state;
        if (this.get(x, y, z).getBlock() != Blocks.AIR) {
            --this.blockCount;
        }
        if (next.getBlock() != Blocks.AIR) {
            ++this.blockCount;
        }
        this.tree.setBlock(x & 15, y & 15, z & 15, next);
    }

    /** Counts the blocks again after the states were filled in from outside. */
    public void refreshCounts() {
        this.blockCount = 0;
        for (int i = 0; i < 4096; ++i) {
            if (this.tree.getBlock(i & 15, i >> 8 & 15, i >> 4 & 15).getBlock() != Blocks.AIR) {
                ++this.blockCount;
            }
        }
    }

    public boolean isEmpty() {
        return this.blockCount == 0;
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
