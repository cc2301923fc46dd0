package unnamed;

/**
 * A log block: its state names the kind of wood it is cut from.
 */
public class PipeConnectorBlock extends Block {
    /**
     * The field name differs from the state's own property name, "variant", which is what the
     * state container lists.
     */
    public static final NamedEnumLookup<Cell> facingProperty = PropertyEnum.create("variant", Cell.class);

    public PipeConnectorBlock() {
        super(BlockBehavior.FOLIAGE_OPAQUE);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, facingProperty);
    }

    /** The meta is the wood's, as the log item's name reads it. */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Meta and state both go through Cell's meta. Each Cell needs its own distinct meta for a
        // state to come back unchanged after a save.
        return this.getDefaultState().withProperty(facingProperty, Cell.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(facingProperty).getMeta();
    }
}
