package unnamed;

/**
 * The mob head set on the ground or against a wall ({@link ItemSkull}, the dispenser's
 * {@link SkullOwnerSkill}): it faces the side it was put against, and its block entity
 * ({@link SkullTileEntity}) keeps the kind of head, its owner and its turn; SkullRenderer draws it.
 */
public class SkullBlock extends AbstractBlockBase {
    public static final NamedEnumLookup<Direction2> FACING = BaseProcessor.FACING;

    public SkullBlock() {
        super(BlockBehavior.CHEST_BOX);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(FACING, Direction2.NORTH));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Only the low three bits are read, so a meta of 9 gives the same facing as 1.
        return this.getDefaultState().withProperty(FACING, Direction2.byIndex(meta & 7));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The index must stay below 8 for the meta to read back to the same facing.
        return state.getValue(FACING).getIndex();
    }

    @Override
    public TileEntity getTileEntityAt(World world, int meta) {
        // Every placed head gets a new SkullTileEntity; the meta is not used.
        return new SkullTileEntity();
    }

    /** Only its block entity draws it. */
    @Override
    public AsyncResult getRenderType(BlockState state) {
        return AsyncResult.ENTITY_BLOCK;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        // It is neither opaque nor a full cube, so neighbouring faces are still drawn around the
        // small head.
        return false;
    }

    @Override
    public boolean isFullCube(BlockState state) {
        return false;
    }

    /** Whether the dispenser may set the head down at pos: where the block may be put. */
    public boolean canPlace(World world, BlockPos2 pos, ItemStack stack) {
        return this.canPlaceBlockAt(world, pos);
    }

    /** The head's kind, owner and turn were set on its block entity after it was put down: they are kept. */
    public void onSkullPlaced(World world, BlockPos2 pos, SkullTileEntity skull) {
        // markDirty lets the kind, owner and turn just set be saved.
        skull.markDirty();
    }
}
