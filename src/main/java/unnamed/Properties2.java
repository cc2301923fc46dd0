package unnamed;

/**
 * A climbing plant that hangs on the sides of full blocks; each of its four flags tells whether it
 * hangs on the block at that side.
 */
public class Properties2 extends Block {
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    public Properties2() {
        super(BlockBehavior.TALL_GRASS);
        // All four flags start false, so the default state hangs on no side.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(NORTH, Boolean.FALSE).withProperty(EAST, Boolean.FALSE)
                .withProperty(SOUTH, Boolean.FALSE).withProperty(WEST, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, NORTH, EAST, SOUTH, WEST);
    }

    /** It can hang at pos on a horizontal side where a full block stands. */
    public boolean canPlaceAt(World world, BlockPos2 pos, Direction2 side) {
        // Up and down are never allowed, and a horizontal side counts only when the neighbouring
        // block there is a full cube.
        return side.getAxis() != Axis.Y && world.getBlockState(pos.offset(side)).isFullCube();
    }
}
