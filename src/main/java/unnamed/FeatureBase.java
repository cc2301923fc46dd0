package unnamed;

/**
 * A piece of a branching structure that grows out of a start piece; it places its blocks through
 * the helpers of {@link StructurePiece2}.
 */
public abstract class FeatureBase extends StructurePiece2 {
    /** The ground level the piece stands on, or -1 until it is first measured. */
    protected int depth2 = -1;
    public FeatureBase() {
    }

    protected FeatureBase(RandomizedPiece start, int depth) {
        super(depth);
    }

    /** Saves the measured ground level, so a reloaded piece is not moved again. */
    @Override
    protected void saveAdditional(NbtCompound tag) {
        // Stores -1 as it is when the level was never measured.
        tag.putInt("depth2", this.depth2);
    }

    @Override
    protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
        this.depth2 = tag.getInt("depth2");
    }

    /**
     * The average height of the ground, just above the topmost block, over the columns of the piece
     * that lie inside area; -1 when none does.
     */
    protected int countOpenSpace(World world, BlockBounds area) {
        // Each column counts as at least sea level minus 1. For example, with sea level 63 a
        // column whose top is 50 counts as 62.
        int total = 0;
        int columns = 0;
        MutableBlockPos pos = new MutableBlockPos();
        // Every column of the bounding box is visited, and only those inside area are counted.
        for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
            for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
                if (x >= area.minX && x <= area.maxX && z >= area.minZ && z <= area.maxZ) {
                    pos.setXyz(x, 64, z);
                    total += Math.max(world.getTopPos(pos).getY(), world.getSeaLevel() - 1);
                    ++columns;
                }
            }
        }
        // Integer division rounds the average down. The -1 for no columns is also the unmeasured
        // value of depth2.
        return columns == 0 ? -1 : total / columns;
    }
}
