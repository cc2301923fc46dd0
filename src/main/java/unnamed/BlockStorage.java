/*
 * Holds one char block id per cell and turns ids into BlockState through Block.blockIds, reading
 * any unmapped id as air.
 */
package unnamed;

public class BlockStorage {
    private static final BlockState DEFAULT_STATE = Blocks.AIR.getDefaultState();

    private final char[] blocks = new char[65536];

    public BlockState getBlockState(int x, int y, int z) {
        BlockState blockState = (BlockState) Block.blockIds.get(this.blocks[index(x, y, z)]);

        return blockState == null ? DEFAULT_STATE : blockState;
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        this.blocks[index(x, y, z)] = (char) Block.blockIds.indexOf(state);

    }

    private static int index(int x, int y, int z) {


        // x=1, z=2, y=3 gives 4096+512+3=4611; x and z must stay in 0–15 and y in 0–255, or their
        // bits overlap.
        return x << 12 | z << 8 | y;
    }

    public int getTopY(int x, int z) {
        int index = x << 12 | z << 8;

        // Scans down from y=255, so a result of 0 means either an empty column or one filled only
        // at y=0.
        for (int y = 255; y >= 0; --y) {
            BlockState blockState = (BlockState) Block.blockIds.get(this.blocks[index + y]);

            if (blockState != null) {
                if (blockState != DEFAULT_STATE) {
                    return y;
                }

            }
        }

        return 0;
    }
}
