package unnamed;

/**
 * A leaves block: its state names the kind of wood whose leaves it shows, and whether they decay.
 */
public class BlockPropertyEnum extends AbstractSpreadBlock {
    public static final NamedEnumLookup<Cell> variantProperty = PropertyEnum.create("variant", Cell.class);

    public BlockPropertyEnum() {
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // One state is made for each combination of the variant with the two enabled and active
        // properties, which this class does not declare itself.
        return new BlockStateContainer(this, variantProperty, propertyEnabled, propertyActive);
    }

    /** The kind of wood whose leaves are stored under meta. */
    @Override
    public Cell createBlockEntity(int meta) {
        return Cell.fromMeta(meta);
    }
}
