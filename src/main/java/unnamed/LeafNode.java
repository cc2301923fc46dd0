package unnamed;

/** A door block, two blocks high, facing one of the four sides; a village counts the wooden ones as its doors. */
public class LeafNode extends Block {
    /**
     * Only the four horizontal sides are allowed; a door never faces up or down.
     */
    public static final NamedEnumLookup<Direction2> FACING = NamedEnumLookup.createFromArray("facing", Direction2.class, Direction2.HORIZONTALS);
    public static final NamedEnumLookup<BlockHalf> HALF = NamedEnumLookup.createAll("half", BlockHalf.class);

    public LeafNode(BlockBehavior material) {
        super(material);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(FACING, Direction2.NORTH).withProperty(HALF, BlockHalf.LOWER));
    }

    /** The way the door at pos faces, as its block holds it. */
    public static Direction2 getFacing(World world, BlockPos2 pos) {
        return world.getBlockState(pos).getValue(FACING);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // Both properties must be listed here for the default state set in the constructor to
        // carry them.
        return new BlockStateContainer(this, FACING, HALF);
    }
}
