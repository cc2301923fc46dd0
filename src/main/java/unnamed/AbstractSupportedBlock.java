package unnamed;

/** The base of the rail blocks that carts run along ({@link WireNetwork} joins them up). */
public abstract class AbstractSupportedBlock extends Block {
    protected AbstractSupportedBlock(BlockBehavior material) {
        super(material);
    }

    /** Whether the block of the state is a rail. */
    public static boolean hasSolidSupport(BlockState state) {
        // Any subclass counts, so a new rail kind is recognised without changing this test.
        return state.getBlock() instanceof AbstractSupportedBlock;
    }

    /** Whether a rail lies at pos. */
    public static boolean isWireAt(World world, BlockPos2 pos) {
        return hasSolidSupport(world.getBlockState(pos));
    }
}
