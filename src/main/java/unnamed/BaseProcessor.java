package unnamed;

/** A block that hands out what it holds on the side it faces, one of all six. */
public class BaseProcessor extends Block {
    public static final NamedEnumLookup<Direction2> FACING = NamedEnumLookup.createAll("facing", Direction2.class);
    public static final NamedEnumLookup<Direction2> DIRECTION = FACING;

    public BaseProcessor() {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(FACING, Direction2.NORTH));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }
}
