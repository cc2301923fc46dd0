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
        // The default state is the lower half of STANDARD.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, BlockStateProvider.STANDARD).withProperty(UPPER, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT, UPPER);
    }

    /** The meta is the kind's meta in the low three bits, and 8 (the bit the six kinds leave free) for the upper half. */
    @Override
    public BlockState getStateFromMeta(int meta) {
        BlockStateProvider[] kinds = BlockStateProvider.values();
        // The % keeps a low-bits value of 6 or 7 inside the six kinds, so 7 gives kind 1; meta 13
        // (8 | 5) gives kind 5, upper half.
        return this.getDefaultState().withProperty(VARIANT, kinds[(meta & 7) % kinds.length]).withProperty(UPPER, (meta & 8) != 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // This inverts getStateFromMeta while kind metas stay below 8, so kind 2 upper half gives
        // 10.
        return state.getValue(VARIANT).getMeta() | (state.getValue(UPPER) ? 8 : 0);
    }

    /** Both halves need room. */
    @Override
    public boolean canPlaceAt(World world, BlockPos2 pos) {
        // Only the block directly above is checked here; the lower spot goes through Block's own
        // rule.
        return super.canPlaceAt(world, pos) && world.isAirBlock(pos.up());
    }

    /** Places the lower half of the given kind at pos and the upper half above it. */
    public void placeAt(World world, BlockPos2 pos, BlockStateProvider variant, int flags) {
        BlockState lower = this.getDefaultState().withProperty(VARIANT, variant);
        // The upper half is made from the lower state, so both halves share the kind, and both get
        // the same flags.
        world.setBlockState(pos, lower, flags);
        world.setBlockState(pos.up(), lower.withProperty(UPPER, Boolean.TRUE), flags);
    }
}
