/*
 * Stands in for a block while it is being moved, handing shape, collision and drops to the
 * MovingAnimator tile entity at the same position and doing nothing when that entity is absent.
 * The block cannot be placed, drops no item, has no pick item and has hardness -1. Its state pairs
 * a facing (PART) with a HEAD or FOOT half, packed into metadata by getMetaFromState and read back
 * by getStateFromMeta. The private getPistonEntity lookup is shared by every method that needs the
 * animator.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class PistonMovingBlock extends AbstractBlockBase
{
    public static final DirectionProperty PART = PistonProperties.FACING;
    public static final EnumProperty HALF = PistonProperties.HALF;

    /**
     * Starts facing south as the FOOT half. Hardness -1 is passed to setHardness.
     */
    public PistonMovingBlock()
    {
        super(BlockBehavior.BED_BLOCK);
        this.setDefaultState(BlockBuilder.create().with(PART, Direction.SOUTH).with(HALF, BlendMode.FOOT));
        this.setHardness(-1.0F);
    }

    /**
     * Returns no tile entity here. The animator is built only through the static createTileEntity
     * factory.
     */
    @Override
    @Nullable
    public TileEntity getTileEntityAt(World par1World, int meta)
    {
        return null;
    }

    /**
     * Bundles the carried state, its direction of travel, whether the piston is extending and
     * whether the head is drawn into a new MovingAnimator.
     */
    public static TileEntity createTileEntity(BlockState state, Direction facing, boolean extending, boolean shouldHeadBeRendered)
    {
        return new MovingAnimator(state, facing, extending, shouldHeadBeRendered);
    }

    /**
     * When an animator is present, removal advances it with tickMovement instead of running the
     * inherited removal. Otherwise removal falls through to the superclass.
     */
    @Override
    public void onBlockRemoved(World worldIn, BlockPos pos, BlockState state)
    {
        TileEntity tileentity = worldIn.getTileEntity(pos);
        if(!(tileentity instanceof MovingAnimator)) super.onBlockRemoved(worldIn, pos, state);
        else ((MovingAnimator)tileentity).tickMovement();
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
    {
        return false;
    }

    @Override
    public boolean canConnectRedstone(World world, BlockPos pos, Direction side)
    {
        return false;
    }

    /**
     * Checks the block one step against PART. If that block is a SpecialBlock whose CONDUCTING
     * value is true, it is replaced with air.
     */
    @Override
    public void onNeighborChange(World worldIn, BlockPos pos, BlockState state)
    {
        BlockPos blockpos = pos.offset(state.getValue(PART).getOpposite());
        BlockState iblockstate = worldIn.getBlockState(blockpos);
        if (iblockstate.getBlock() instanceof SpecialBlock && iblockstate.getValue(SpecialBlock.CONDUCTING))
        {
            worldIn.setAir(blockpos);
        }
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    /**
     * On the server, a moving block with no tile entity clears itself when used and reports the
     * click as handled. In all other cases the click is passed on.
     */
    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, EntityPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        if (!worldIn.isRemote && worldIn.getTileEntity(pos) == null)
        {
            worldIn.setAir(pos);
            return true;
        }
        return false;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return Items.AIR;
    }

    /**
     * Ignores eventID and eventParam. On the server it drops the block the animator carries, as an
     * item at this position with fortune 0.
     */
    @Override
    public void handleEvent(World worldIn, BlockPos pos, BlockState state, float eventID, int eventParam)
    {
        if (worldIn.isRemote) return;
        MovingAnimator tileentitypiston = this.getPistonEntity(worldIn, pos);
        if (tileentitypiston == null) return;
        BlockState iblockstate = tileentitypiston.getPistonState();
        iblockstate.getBlock().dropAsItem(worldIn, pos, iblockstate, 0);
    }

    @Override
    @Nullable
    public AiContext collisionRayTrace(BlockState blockState, World worldIn, BlockPos pos, Vec3 start, Vec3 end)
    {
        return null;
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        if (!worldIn.isRemote)
        {
            worldIn.getTileEntity(pos);
        }
    }

    /**
     * Without an animator this returns null. getCollisionBoundingBox falls back to NULL_BOX in the
     * same case.
     */
    @Override
    @Nullable
    public BoundingBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        BoundingBox axisalignedbb = null;
        MovingAnimator tileentitypiston = this.getPistonEntity(source, pos);
        if (tileentitypiston != null) axisalignedbb = tileentitypiston.getCollisionBox(source, pos);
        return axisalignedbb;
    }

    /**
     * Collision boxes come entirely from the animator's gatherEntities. Without an animator,
     * nothing is added.
     */
    @Override
    public void addCollisionBoxesToList(BlockState state, World worldIn, BlockPos pos, BoundingBox entityBox, List collidingBoxes, @Nullable Entity4 entityIn, boolean actualState)
    {
        MovingAnimator tileentitypiston = this.getPistonEntity(worldIn, pos);
        if (tileentitypiston == null) return;
        tileentitypiston.gatherEntities(worldIn, pos, entityBox, collidingBoxes, entityIn);
    }

    @Override
    public BoundingBox getCollisionBoundingBox(BlockState blockState, BlockAccess worldIn, BlockPos pos)
    {
        BoundingBox axisalignedbb = NULL_BOX;
        MovingAnimator tileentitypiston = this.getPistonEntity(worldIn, pos);
        if (tileentitypiston != null) axisalignedbb = tileentitypiston.getCollisionBox(worldIn, pos);
        return axisalignedbb;
    }

    @Nullable
    private MovingAnimator getPistonEntity(BlockAccess worldIn, BlockPos pos)
    {
        TileEntity tileentity = worldIn.getTileEntity(pos);
        return tileentity instanceof MovingAnimator?(MovingAnimator)tileentity:null;
    }

    @Override
    public ItemStack getItem(World worldIn, BlockPos pos, BlockState state)
    {
        return ItemStack.EMPTY;
    }

    /**
     * Bit 8 selects HEAD and any other value gives FOOT. The whole meta, including that bit, goes
     * to PistonProperties.fromMeta.
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().with(PART, PistonProperties.fromMeta(meta)).with(HALF, (meta & 8) > 0 ? BlendMode.HEAD : BlendMode.FOOT);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        return state.with(PART, rot.rotate(state.getValue(PART)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror2 mirrorIn)
    {
        return state.withTransform(mirrorIn.transform(state.getValue(PART)));
    }

    /**
     * ORs the horizontal index with 8 for HEAD. For example, index 2 on the HEAD half packs to 10,
     * and getStateFromMeta(10) reads 10 & 8 = 8 back as HEAD.
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0 | state.getValue(PART).getHorizontalIndex();
        if(state.getValue(HALF) == BlendMode.HEAD) i |= 8;
        return i;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new Property2[] {PART, HALF});
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 face)
    {
        return BlockFaceShape.UNDEFINED;
    }
}
