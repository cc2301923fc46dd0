package unnamed;

/**
 * The block of {@link FurnaceTileEntity}, the stand that brews in three bottle slots; its state shows
 * which of the slots hold a bottle.
 */
public class BlockFurnace extends Block {
    public static final BooleanProperty[] HAS_BOTTLE = new BooleanProperty[]{
            BooleanProperty.create("has_bottle_0"), BooleanProperty.create("has_bottle_1"), BooleanProperty.create("has_bottle_2")};

    public BlockFurnace() {
        super(BlockBehavior.SOLID_PLAIN);
        // Marks the block as carrying a block entity, which createTileEntity supplies.
        this.hasTileEntity = true;
        // All three bottle slots start empty in the default state.
        this.setDefaultState(this.getDefaultState().withProperty(HAS_BOTTLE[0], false).withProperty(HAS_BOTTLE[1], false).withProperty(HAS_BOTTLE[2], false));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // These three properties are the ones the default state sets.
        return new BlockStateContainer(this, HAS_BOTTLE[0], HAS_BOTTLE[1], HAS_BOTTLE[2]);
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        // Each block gets a new entity; meta is not used.
        return new FurnaceTileEntity();
    }
}
