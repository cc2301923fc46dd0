package unnamed;

/**
 * The blocks of one 16 x 256 x 16 chunk column while a generator fills it, before it becomes a
 * {@link Chunk}. Unset places read as air.
 */
public class ChunkPrimer {
    private final BlockState[] states = new BlockState[65536];

    private static int index(int x, int y, int z) {
        return x << 12 | z << 8 | y;
    }

    public BlockState getBlockState(int x, int y, int z) {
        BlockState state = this.states[index(x, y, z)];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public BlockState getState(int x, int y, int z) {
        return this.getBlockState(x, y, z);
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        this.states[index(x, y, z)] = state;
    }

    public void setState(int x, int y, int z, BlockState state) {
        this.setBlockState(x, y, z, state);
    }

    /** The height just above the topmost non-air block of the column, 0 for an empty column. */
    public int getHeight(int x, int z) {
        int column = x << 12 | z << 8;
        for (int y = 255; y >= 0; --y) {
            BlockState state = this.states[column + y];
            if (state != null && state.getBlock() != Blocks.AIR) {
                return y + 1;
            }
        }
        return 0;
    }

    public int sampleHeight(int x, int z) {
        return this.getHeight(x, z);
    }
}
