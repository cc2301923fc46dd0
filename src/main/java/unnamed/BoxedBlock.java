/*
 * A crop-style block with eight growth-stage collision boxes and an extra server-side drop. The
 * parent's drops always come first, then one Items.RARE_DROP is added unless the flag-driven
 * filter rejects it.
 */
package unnamed;

public class BoxedBlock extends PlantBlock2 {
    /**
     * Holds one full-width box per age, rising by 1/16 from 0.125 to 0.5625. The age read in
     * getBoundingBox must therefore lie in 0 to 7; for example, age 3 gives a height of 0.3125.
     */
    private static final BoundingBox[] BOUNDS = {new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.125, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.1875, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.25, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.3125, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.375, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.4375, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.5, 1.0),
            new BoundingBox(0.0, 0.0, 0.0, 1.0, 0.5625, 1.0)};

    @Override
    protected Item getItemRenderLayer() {
        return Items.SEED_CROP;
    }

    @Override
    protected Item getBlockRenderLayer() {
        return Items.SEED_CROP;
    }

    @Override
    public void dropBlockAsItemWithChance(World worldIn, BlockPos2 pos, BlockState state, float chance, int fortune) {
        boolean active = Flags.active();
        super.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
        if (worldIn.isRemote) {
            return;
        }

        // With Flags.active set, the extra drop needs full age and a 1-in-50 roll in which
        // nextInt(50) returns 0. With the flag cleared it always spawns.
        if (active && (!isMaxAge(state) || worldIn.rand.nextInt(50) != 0)) {
            return;
        }

        this.spawnAsEntity(worldIn, pos, new ItemStack(Items.RARE_DROP));
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos) {
        return BoxedBlock.BOUNDS[state.getValue(this.getAgeProperty()).intValue()];
    }
}
