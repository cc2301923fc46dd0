/*
 * Gives a dispensing block's behaviours its world, the centre of its block, and its current state
 * and block entity. The state and block entity are read from the world on each call, not held.
 */
package unnamed;

/** A dispensing block as its behaviours see it: the world, where it stands, its state and its contents. */
public class ProcessContext implements BlockInfoSource {
    private final World world;
    private final BlockPos2 pos;

    public ProcessContext(World world, BlockPos pos) {
        this.world = world;
        // A position that is already a BlockPos2 is kept as it is. Any other is turned into one,
        // so the getters can return that type.
        this.pos = pos instanceof BlockPos2 ? (BlockPos2) pos : new BlockPos2(pos);
    }

    @Override
    public World getWorld() {
        return this.world;
    }

    @Override
    public double getX() {
        // Adds half a block so the point is the block's centre: an x of 3 gives 3.5.
        return this.pos.getX() + 0.5D;
    }

    @Override
    public double getY() {
        return this.pos.getY() + 0.5D;
    }

    @Override
    public double getZ() {
        return this.pos.getZ() + 0.5D;
    }

    @Override
    public BlockPos2 getTileEntity() {
        return this.pos;
    }

    @Override
    public BlockState getBlockReader() {
        return this.world.getBlockState(this.pos);
    }

    @Override
    public TileEntity getTint() {
        return this.world.getTileEntity(this.pos);
    }

    /** The block's contents. */
    public TileEntity getTable() {
        return this.getTint();
    }
}
