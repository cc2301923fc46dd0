/*
 * Defines a block that is neither opaque nor a full shape and carries a TickableTileEntity. It
 * forwards player clicks, neighbor changes and custom item names to that entity. How it behaves
 * depends on the relaxed and strict flags, which Flags supplies afresh on each call. A column scan
 * can also be handed to a shared background executor.
 */
package unnamed;

public class TileBlock extends AbstractBlockBase {

    public TileBlock() {
        super(BlockMaterial.STAIR_PLAIN, ColorPalette.COLOR_31);
        setHardness(3.0f);
        setCreativeTab(CreativeTabs.MAIN_TAB);
    }

    @Override
    public TileEntity createTileEntity(final World worldIn, final int meta) {
        // Every placement gets a new tickable tile entity, and the metadata value plays no part.
        return new TickableTileEntity();
    }

    @Override
    public boolean onActivated(final World worldIn, final BlockPos pos, final BlockState state, final EntityPlayer playerIn, final EnumHand hand, final Direction facing, final float hitX, final float hitY, final float hitZ) {
        // When relaxed is set, the client-side early return and the selection screen are both
        // skipped, and only the interaction stat is recorded.
        final boolean relaxed = Flags.isRelaxed();
        // In normal mode the client reports the click as handled without touching the tile entity.
        if (!relaxed && worldIn.isRemote) {
            return true;
        }
        final TileEntity tileEntity = worldIn.getTileEntity(pos);
        if (!relaxed) {
            // Nothing else happens when the block holds no tickable tile entity
            if (!(tileEntity instanceof TickableTileEntity)) {
                return true;
            }
            playerIn.openSelection((SelectionListAccess) (TickableTileEntity) tileEntity);
        }
        // In normal mode this stat is reached only after a selection screen was opened, because a
        // missing tickable entity returns first.
        playerIn.recordStat(InteractionStats.BLOCK_INTERACTIONS);
        return true;
    }

    @Override
    public void onNeighborChanged(final BlockState blockState, final World world, final BlockPos blockPos, final Block flags, final BlockPos blockPos2) {
        final boolean strict = Flags.isStrict();
        final TileEntity tileEntity = world.getTileEntity(blockPos);
        // Only strict mode checks the tile entity type before the cast below.
        if (strict && !(tileEntity instanceof TickableTileEntity)) {
            return;
        }
        ((TickableTileEntity) tileEntity).onNeighborUpdate();
        // Queues a block event with id 1 and parameter 0 once the tile entity has handled the
        // update.
        world.addBlockEvent(blockPos, this, 1, 0);
    }

    @Override
    public void onPlacedBy(final World world, final BlockPos2 pos, final BlockState state, final Entity placer, final ItemStack stack) {
        final boolean strict = Flags.isStrict();
        // The superclass placement handling runs before any custom name is copied from the stack.
        super.onPlacedBy(world, pos, state, placer, stack);
        if (stack.hasCustomName()) {
            final TileEntity tileEntity = world.getTileEntity(pos);
            if (strict && !(tileEntity instanceof TickableTileEntity)) {
                return;
            }
            ((TickableTileEntity) tileEntity).setCustomName(stack.getCustomName());
        }
    }

    // Runs the column scan in the background
    public static void scheduleColumnScan(final World world, final BlockPos pos) {
        BackgroundTasks.EXECUTOR.submit(new ColumnScanTask(world, pos));
    }

    @Override
    public AsyncResult getResult(final BlockState state) {
        return AsyncResult.DEFAULT;
    }

    @Override
    public boolean isFullShape(final BlockState iblockstate) {
        return false;
    }

    @Override
    public boolean isOpaque(final BlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.STANDARD;
    }
}
