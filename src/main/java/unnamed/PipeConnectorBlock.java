package unnamed;

/**
 * A log block: its state names the kind of wood it is cut from.
 */
public class PipeConnectorBlock extends Block {
    public static final NamedEnumLookup<Cell> facingProperty = PropertyEnum.create("variant", Cell.class);

    public PipeConnectorBlock() {
        super(BlockBehavior.SLAB_WOOD);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, facingProperty);
    }
}
