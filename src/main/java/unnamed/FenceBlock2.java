/*
 * Defines a thin panel block that attaches to a solid face of one horizontal neighbour and stores
 * that side in the connection property. Placement picks a supporting direction, and neighbour
 * updates drop and remove the block once that support is gone. Placing, the placement state and
 * updates all share the same canConnectTo test. The direction round-trips through metadata by its
 * index and turns with rotation and mirroring.
 */
package unnamed;

public class FenceBlock2 extends Block
{
    /**
     * Stored facing; the supporting neighbour is the block one step opposite this direction.
     */
    public static final DirectionProperty connection = BaseBlock.lookupKey;
    /**
     * Each shape is a full-height panel 0.1875 (3/16) of a block thick against one side of the
     * cell.
     */
    protected static final BoundingBox WEST_SHAPE = new BoundingBox(0.0D, 0.0D, 0.0D, 0.1875D, 1.0D, 1.0D);
    protected static final BoundingBox EAST_SHAPE = new BoundingBox(0.8125D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final BoundingBox NORTH_SHAPE = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.1875D);
    protected static final BoundingBox SOUTH_SHAPE = new BoundingBox(0.0D, 0.0D, 0.8125D, 1.0D, 1.0D, 1.0D);

    protected FenceBlock2()
    {
        super(BlockBehavior.FLUID_OVERLAY);
        this.setDefaultState(this.BlockBuilder.getBaseState().withProperty(connection, Direction.NORTH));
        this.setSoundType(SoundType.FENCE);
    }

    @Override
    public BoundingBox getShape(BlockState state, ItemInventory blockAccess, BlockPos2 pos)
    {
        boolean extraorchangedhim = Flags.primaryFlag();
        // The box lies on the side opposite the facing: NORTH gives the panel at z 0.8125 to 1.0.
        // EAST and any vertical value fall through to the default WEST_SHAPE.
        switch (state.<Direction>getValue(connection))
        {

            case NORTH:
                return SOUTH_SHAPE;

            case SOUTH:
                return NORTH_SHAPE;

            case WEST:
                return EAST_SHAPE;

            default:
                return WEST_SHAPE;

        }
    }
    @Override
    public boolean isFullBlock(BlockState state){
        return false;
    }
    @Override
    public boolean isOpaqueCube(BlockState state){
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(World worldIn, BlockPos2 pos, Direction2 face)
    {
        boolean extraorchangedhim = Flags.isDisabled();
        if (extraorchangedhim)
        {
            return this.canConnectTo(worldIn, pos.south(), face.toDirection());
        }
        Direction side = face.toDirection();
        // Placement is allowed if any horizontal neighbour, tried south, north, west then east,
        // offers a connectable face toward the clicked side.
        return this.canConnectTo(worldIn, pos.south(), side) ? true : (this.canConnectTo(worldIn, pos.north(), side) ? true : (this.canConnectTo(worldIn, pos.west(), side) ? true : (this.canConnectTo(worldIn, pos.east(), side) ? true : false)));
    }

    /**
     * Returns false for blocks that isExceptBlockForAttachWithPiston excludes. Otherwise the
     * neighbour's face in the given direction must be SOLID and the neighbour must not provide
     * power.
     */
    private boolean canConnectTo(World worldIn, BlockPos pos, Direction facing)
    {
        boolean extraorchangedhim = Flags.isDisabled();
        BlockState iblockstate = worldIn.getBlockState(pos);
        Block block = iblockstate.getBlock();
        boolean fenceGate = isExceptBlockForAttachWithPiston(block);

        if (fenceGate)
        {
            return false;
        }
        else if (extraorchangedhim)
        {
            return iblockstate.canProvidePower();
        }
        else
        {
            return iblockstate.getBlockFaceShape(worldIn, new BlockPos2(pos), Direction2.of(facing)) == BlockFaceShape.SOLID && !iblockstate.canProvidePower();
        }
    }
    @Override
    public BlockState getPlacementState(World worldIn, BlockPos2 pos, Direction2 face, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        Direction facing = face.toDirection();
        boolean extraorchangedhim = Flags.isDisabled();
        // Clicking a horizontal face places the panel facing that way when the block one step
        // opposite can hold it.
        if (facing.getAxis().isHorizontal() && (extraorchangedhim || this.canConnectTo(worldIn, pos.step(facing.getOpposite()), facing)))
        {
            return this.getDefaultState().withProperty(connection, facing);
        }
        if (!extraorchangedhim)
        {
            // Otherwise the first supported direction in Direction.HORIZONTALS order wins; with
            // none, the default NORTH state is returned.
            for (Direction direction : Direction.HORIZONTALS)
            {
                if (this.canConnectTo(worldIn, pos.step(direction.getOpposite()), direction))
                {
                    return this.getDefaultState().withProperty(connection, direction);
                }
            }
        }
        return this.getDefaultState();
    }
    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        boolean extraorchangedhim = Flags.isDisabled();
        Direction enumfacing = state.<Direction>getValue(connection);

        // Support is rechecked on each neighbour change; without it the block drops as an item and
        // becomes air before the normal update runs.
        if (!extraorchangedhim && !this.canConnectTo(worldIn, pos.step(enumfacing.getOpposite()), enumfacing))
        {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
        super.neighborChanged(state, worldIn, pos, blockIn, fromPos);

        if (extraorchangedhim)
        {
            worldIn.setBlockToAir(pos);
            super.neighborChanged(state, worldIn, pos, blockIn, fromPos);
        }
    }
    @Override
    public BlockRenderLayer getRenderType()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        Direction enumfacing = Direction.byIndex(meta);
        boolean extraorchangedhim = Flags.primaryFlag();

        // With the primary flag set, vertical directions are replaced by NORTH, so a decoded panel
        // stays horizontal.
        if (extraorchangedhim && enumfacing.getAxis() == Axis.Y)
        {
            enumfacing = Direction.NORTH;
        }

        return this.getDefaultState().withProperty(connection, enumfacing);
    }



    @Override
    public int getMetaFromState(BlockState state)
    {

        return state.getValue(connection).getIndex();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withProperty(connection, rot.rotate(state.<Direction>getValue(connection)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        // The mirror is turned into the rotation it implies for the current facing, which is then
        // applied.
        return state.withRotation(mirrorIn.toRotation(state.<Direction>getValue(connection)));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new Property2[] {connection});
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 facing)
    {
        // Reports UNDEFINED for every face, whatever the state or side.
        return BlockFaceShape.UNDEFINED;
    }
}
