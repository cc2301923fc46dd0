package unnamed;

/**
 * A plant two blocks high, in the kinds of {@link BlockStateProvider}: its lower and upper half are
 * placed together.
 */
public class DoublePlantBlock extends Block {
    public static final NamedEnumLookup<BlockStateProvider> VARIANT = NamedEnumLookup.createAll("variant", BlockStateProvider.class);
    public static final BooleanProperty UPPER = BooleanProperty.create("upper");

    public DoublePlantBlock() {
        super(BlockBehavior.TALL_GRASS);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, BlockStateProvider.STANDARD).withProperty(UPPER, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT, UPPER);
    }

    /** Both halves need room. */
    @Override
    public boolean canPlaceAt(World world, BlockPos2 pos) {
        return super.canPlaceAt(world, pos) && world.isAirBlock(pos.up());
    }

    /** Places the lower half of the given kind at pos and the upper half above it. */
    public void placeAt(World world, BlockPos2 pos, BlockStateProvider variant, int flags) {
        BlockState lower = this.getDefaultState().withProperty(VARIANT, variant);
        world.setBlockState(pos, lower, flags);
        world.setBlockState(pos.up(), lower.withProperty(UPPER, Boolean.TRUE), flags);
    }
}
