/*
 * Block facing one of the four horizontal directions, shaped as a slab 1/8 block thick and 0.78125
 * high. The facing is the only state property: it is saved to metadata by its index and turned by
 * rotation and mirroring. When the block opposite its facing is not see-through, neighborChanged
 * clears this block.
 */
package unnamed;

public class SideConnectingBlock extends ConnectingBlockBase {
    /**
     * Each box spans the full block on one horizontal axis, is 0.125 deep on the other and is
     * 0.78125 high.
     */
    protected static final BoundingBox southShape = new BoundingBox(0.0D, 0.0D, 0.875D, 1.0D, 0.78125D, 1.0D);
    protected static final BoundingBox northShape = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.78125D, 0.125D);
    protected static final BoundingBox eastShape = new BoundingBox(0.875D, 0.0D, 0.0D, 1.0D, 0.78125D, 1.0D);
    protected static final BoundingBox westShape = new BoundingBox(0.0D, 0.0D, 0.0D, 0.125D, 0.78125D, 1.0D);

    public SideConnectingBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH));
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {
        return state.withProperty(FACING, rot.rotate((Direction2)state.getValue(FACING)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn) {
        // Mirroring maps the facing through mirrorIn and sets it with withDirection.
        return state.withDirection(mirrorIn.mirror((Direction2)state.getValue(FACING)));
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos pos) {
        boolean flag = Flags.isEnabled();

        // the shape lies against the side opposite to the facing
        switch ((Direction2)state.getValue(FACING)) {
            case NORTH:
            default:
                return southShape;

            case SOUTH:
                return northShape;

            case WEST:
                return eastShape;

            case EAST:
                return westShape;
        }
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos) {
        boolean flag = Flags.isActive();
        Direction2 enumfacing = (Direction2)state.getValue(FACING);

        // With Flags.isActive() true the method returns before any check, so the parent call is
        // skipped as well.
        if (flag) {
            return;
        }

        // When the block opposite the facing is not see-through, updateConnection runs with 0
        // before the position is set to air.
        if (!worldIn.getBlockState(pos.step(enumfacing.getOpposite())).getBlock().isSeeThrough()) {
            this.updateConnection(worldIn, pos, state, 0);
            worldIn.setAir(pos);
        }

        super.neighborChanged(state, worldIn, pos, blockIn, fromPos);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        boolean flag = Flags.isActive();
        Direction2 enumfacing = Direction2.fromIndex(meta);

        if (!flag) {
            // Unless Flags.isActive() is true, metadata that decodes to an up or down facing is
            // replaced by NORTH, which keeps the facing horizontal.
            if (enumfacing.getPlane() != Material.HORIZONTAL) {
                enumfacing = Direction2.NORTH;
            }
        }

        return this.getDefaultState().withProperty(FACING, enumfacing);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The facing's index is the metadata, the inverse of getStateFromMeta for horizontal
        // facings.
        return ((Direction2)state.getValue(FACING)).getIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // FACING is the only property in the state container.
        return new BlockStateContainer(this, new NameLookup[] {FACING});
    }
}
