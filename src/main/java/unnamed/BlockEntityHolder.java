/*
 * Exposes a block entity, set through setState, as an Identifiable: its id hashes the position and
 * world id, its data is the position and its source is the biome there. setState must run before
 * any getter, because every getter reads the stored entity.
 */
package unnamed;

public class BlockEntityHolder implements Identifiable {
    private TileEntity state;

    @Override
    public int getId() {
        return Settings.hash(this.state.getPos(), this.state.getWorldId());
    }

    @Override
    public BlockPos getData() {
        return this.state.getPos();
    }

    @Override
    public String getName() {
        String s = BlockLabels.describe(this.state);
        return s;
    }

    @Override
    public Biome getSource() {
        return this.state.getWorld().getBiome(this.state.getPos());
    }

    public void setState(TileEntity tileEntity) {
        this.state = tileEntity;
    }
}
