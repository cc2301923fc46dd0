package unnamed;

/**
 * A leaves block: its state names the kind of wood whose leaves it shows, and whether they decay.
 */
public class BlockPropertyEnum extends AbstractSpreadBlock {
    public static final NamedEnumLookup<Cell> variantProperty = PropertyEnum.create("variant", Cell.class);

    public BlockPropertyEnum() {
        super(BlockBehavior.LEAVES_SOLID);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, variantProperty, propertyEnabled);
    }
}
