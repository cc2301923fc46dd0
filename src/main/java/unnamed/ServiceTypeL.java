/*
 * Stores the wood kind as the block meta: getMetaFromState writes the Cell ordinal and
 * getStateFromMeta reads it back.
 */
package unnamed;

/** Wooden planks; the {@link Cell} variant tells the kind of wood, and is the block's meta. */
public class ServiceTypeL extends Block {
    public static final NamedEnumLookup<Cell> PROPERTY = PropertyEnum.create("variant", Cell.class);

    public ServiceTypeL() {
        super(BlockBehavior.FOLIAGE_OPAQUE);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(PROPERTY, Cell.BASE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, PROPERTY);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Cell[] kinds = Cell.values();
        // A meta of -1, or one equal to kinds.length, falls back to kinds[0] instead of throwing.
        return this.getDefaultState().withProperty(PROPERTY, kinds[meta >= 0 && meta < kinds.length ? meta : 0]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The meta is the ordinal, so reordering Cell's constants changes what stored metas mean.
        return state.getValue(PROPERTY).ordinal();
    }
}
