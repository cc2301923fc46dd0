package unnamed;

/**
 * The frame of the portal in the stronghold's portal room ({@link RoomPiece5}): it faces one of the
 * four horizontal ways and is either empty or filled.
 */
public class PortalFrameBlock extends AbstractBlock2 {
    public static final BooleanProperty FILLED = BooleanProperty.create("filled");

    public PortalFrameBlock() {
        super(BlockBehavior.GLASS_TINTED);
        // The default state faces north and is empty.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(FACING, Direction2.NORTH).withProperty(FILLED, false));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, FILLED);
    }

    /** The meta is the horizontal index in the low two bits and the filling above them, as {@link CocoaBlock} stores its facing and age. */
    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction2.byHorizontalIndex(meta)).withProperty(FILLED, (meta & 4) != 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The horizontal index, 0 to 3, takes the low two bits and 4 marks filled: index 2 filled
        // gives meta 6.
        return state.getValue(FACING).getHorizontalIndex() | (state.getValue(FILLED) ? 4 : 0);
    }
}
