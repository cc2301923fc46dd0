package unnamed;

/**
 * The anvil: a falling block that hurts what it lands on and wears a little (DAMAGE 0 to 2) each time
 * it falls far; the falling block entity reads and raises its wear.
 */
public class AnvilBlock extends PortalBlock {
    /**
     * Only 0, 1 and 2 are values of the wear.
     */
    public static final IntegerProperty DAMAGE = IntegerProperty.create("damage", 0, 2);

    public AnvilBlock() {
        super(BlockBehavior.SOLID_PLAIN);
        // A new anvil starts unworn.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(DAMAGE, Integer.valueOf(0)));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, DAMAGE);
    }
}
