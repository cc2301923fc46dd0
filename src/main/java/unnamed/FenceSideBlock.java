/*
 * Defines a thin panel that attaches to one horizontal side of its block space, storing that side
 * in one enum property that defaults to NORTH. The side picks the collision slab, is kept only
 * while the neighbor on the opposite side is solid, survives the metadata round trip, and follows
 * rotation and mirroring.
 */
package unnamed;

public class FenceSideBlock extends InsetBlock
{
    public static final EnumProperty SIDE_PROPERTY = AbstractBlock2.lookupKey;
    /**
     * All four slabs are 0.125 thick and span heights 0.28125 to 0.78125, half a block.
     */
    protected static final BoundingBox NORTH_BOX = new BoundingBox(0.0, 0.28125, 0.0, 0.125, 0.78125, 1.0);
    protected static final BoundingBox EAST_BOX = new BoundingBox(0.875, 0.28125, 0.0, 1.0, 0.78125, 1.0);
    protected static final BoundingBox SOUTH_BOX = new BoundingBox(0.0, 0.28125, 0.0, 1.0, 0.78125, 0.125);
    protected static final BoundingBox WEST_BOX = new BoundingBox(0.0, 0.28125, 0.875, 1.0, 0.78125, 1.0);

    public FenceSideBlock()
    {
        this.setDefaultState(GameClock.defaultBuilder().withValue(SIDE_PROPERTY, Direction2.NORTH));
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        // NORTH, and any value not listed, select WEST_BOX, the slab with z from 0.875 to 1.0;
        // each of the four sides picks a slab on a different block edge.
        switch (state.getValue(SIDE_PROPERTY))
        {
            case NORTH:
            default:
                return WEST_BOX;
            case SOUTH:
                return SOUTH_BOX;
            case WEST:
                return EAST_BOX;
            case EAST:
                return NORTH_BOX;
        }
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        Direction2 enumfacing = state.getValue(SIDE_PROPERTY);

        // Runs on every neighbor change; if the block on the side opposite the stored one is not
        // solid, the panel drops its item first and is then removed, and the parent handler still
        // runs afterwards.
        if (!worldIn.getBlockState(pos.step(enumfacing.getOpposite())).getMaterial().isSolidBlock())
        {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.destroyBlock(pos);
        }

        super.neighborChanged(state, worldIn, pos, blockIn, fromPos);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        Direction2 enumfacing = Direction2.fromIndex(meta);

        // Up and down are not valid sides, so metadata for them falls back to NORTH; horizontal
        // sides round-trip through getMetaFromState.
        if (enumfacing.getAxis() == Axis.Y)
        {
            enumfacing = Direction2.NORTH;
        }

        return this.getDefaultState().withValue(SIDE_PROPERTY, enumfacing);
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        return state.getValue(SIDE_PROPERTY).getIndex();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withValue(SIDE_PROPERTY, rot.rotate(state.getValue(SIDE_PROPERTY)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        return state.withValue(SIDE_PROPERTY, mirrorIn.mirror(state.getValue(SIDE_PROPERTY)));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new NameLookup[] {SIDE_PROPERTY});
    }
}
