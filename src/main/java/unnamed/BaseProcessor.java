package unnamed;

/** A block that hands out what it holds on the side it faces, one of all six. */
public class BaseProcessor extends Block {
    public static final NamedEnumLookup<Direction2> FACING = NamedEnumLookup.createAll("facing", Direction2.class);
    /**
     * The same property under a second name.
     */
    public static final NamedEnumLookup<Direction2> DIRECTION = FACING;
    /** The dispensing behaviours by item; an item with none is thrown out plainly. */
    public static final StoreRegistry REGISTRY = new StoreRegistry(new DefaultStore());

    public BaseProcessor() {
        super(BlockBehavior.GLASS_TINTED);
        // Faces north until set otherwise.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(FACING, Direction2.NORTH));
        this.hasTileEntity = true;
    }

    /** Where a dispensed thing sets out: just outside the middle of the face the block looks through. */
    public static NoiseSource3 getDispensePosition(BlockInfoSource source) {
        Direction2 facing = source.getBlockReader().getValue(FACING);
        // 0.7 along the facing from the source's point: at x 10.5, facing east, x becomes 11.2.
        final double x = source.getX() + 0.7D * facing.getOffsetX();
        final double y = source.getY() + 0.7D * facing.getOffsetY();
        final double z = source.getZ() + 0.7D * facing.getOffsetZ();
        return new NoiseSource3() {
            @Override
            public double getX() {
                return x;
            }

            @Override
            public double getY() {
                return y;
            }

            @Override
            public double getZ() {
                return z;
            }
        };
    }

    protected ContainerStore getStore(ItemStack stack) {
        return REGISTRY.get(stack.getItem());
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return this.newHandler(world, meta);
    }

    public TileEntity newHandler(World world, int type) {
        // The meta is not used; every block gets a new ChunkTable.
        return new ChunkTable();
    }

    /** Powered, the block hands something out a moment later. */
    @Override
    public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighbor, BlockPos2 fromPos) {
        // Every neighbour change while powered schedules a tick, not only the change that brought
        // the power.
        if (world.isPowered(pos)) {
            world.scheduleTick(pos, this, 4);
        }
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, java.util.Random random) {
        // Only the server dispenses; clients see what it did.
        if (!world.isRemote) {
            this.processUpdate(world, pos);
        }
    }

    /** Hands out one of the held stacks, picked at random, the way its item's behaviour says; clicks when empty. */
    protected void processUpdate(World world, BlockPos pos) {
        ProcessContext context = new ProcessContext(world, pos);
        TileEntity contents = context.getTable();
        // Without its ChunkTable the block does nothing.
        if (!(contents instanceof ChunkTable)) {
            return;
        }
        ChunkTable table = (ChunkTable) contents;
        // getSize answers the slot to hand out, or a negative value when there is nothing to hand
        // out.
        int slot = table.getSize();
        if (slot < 0) {
            world.playEvent(1001, context.getTileEntity(), 0);
            return;
        }
        ItemStack stack = table.getItem(slot);
        // The behaviour's answer replaces the slot's stack, so it has to be what is left of it.
        table.setItem(slot, this.getStore(stack).dispense(context, stack));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

    /** The meta is the facing's index, as {@link PoweredToggleBlock} stores the same property. */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Only the low three bits are read; higher bits of the meta are ignored.
        return this.getDefaultState().withProperty(FACING, Direction2.byIndex(meta & 7));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The inverse of getStateFromMeta for each facing.
        return state.getValue(FACING).getIndex();
    }
}
