package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class ConnectingBlock extends AbstractBlockBase
{
    public static final EnumProperty FACING;
    public static final BooleanProperty WATERLOGGED;
    protected static final BoundingBox SHAPE_LOWER;
    protected static final BoundingBox SHAPE_NORTH;
    protected static final BoundingBox SHAPE_SOUTH;
    protected static final BoundingBox SHAPE_EAST;
    protected static final BoundingBox SHAPE_WEST;

    public ConnectingBlock()
    {
        super(BlockBehavior.ICE_CLEAR, ColorPalette.COLOR_11);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.DOWN).withProperty(WATERLOGGED, Boolean.valueOf(true)));
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public BoundingBox getShape(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        return FULL_BOX;
    }

    @Override
    public void addCollisionBoxToList(BlockState state, World worldIn, BlockPos2 pos, BoundingBox entityBox, List  collidingBoxes, @Nullable Entity2 entityIn, boolean isActualState)
    {
        addCollisionBox(pos, entityBox, collidingBoxes, SHAPE_LOWER);
        addCollisionBox(pos, entityBox, collidingBoxes, SHAPE_WEST);
        addCollisionBox(pos, entityBox, collidingBoxes, SHAPE_EAST);
        addCollisionBox(pos, entityBox, collidingBoxes, SHAPE_NORTH);
        addCollisionBox(pos, entityBox, collidingBoxes, SHAPE_SOUTH);
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        boolean flag = Flags.isEnabled();

        Direction2 direction = facing.getOpposite();

        if (flag || flag)
        {
            if (direction == Direction2.UP)
            {
                direction = Direction2.DOWN;
            }
        }

        return this.getDefaultState().withProperty(FACING, direction).withProperty(WATERLOGGED, Boolean.valueOf(true));
    }

    @Override
    public TileEntity getTileEntityAt(World world, int meta)
    {
        return new Hopper2();
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack)
    {
        boolean flag = Flags.isEnabled();
        super.onBlockPlacedBy(worldIn, pos, state, placer, stack);

        if (stack.hasTag())
        {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            // without the flag the tile entity is cast unchecked
            if (!flag || tileentity instanceof Hopper2)
            {
                ((Hopper2)tileentity).readFromNBT(stack.getTagCompound());
            }
        }
    }

    @Override
    public boolean hasComparatorInputOverride(BlockState blockState)
    {
        return true;
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state)
    {
        this.updateConnection(worldIn, pos, state);
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, EntityPlayer playerIn, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ)
    {
        boolean flag = Flags.isDisabled();

        if (!flag && worldIn.isRemote)
        {
            return true;
        }
        else
        {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (flag)
            {
                playerIn.addStat(Achievement.OPEN_CONTAINER);
            }
            else if (tileentity instanceof Hopper2)
            {
                playerIn.openInventory((Hopper2)tileentity);
                playerIn.addStat(Achievement.OPEN_CONTAINER);
            }

            return true;
        }
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        this.updateConnection(worldIn, pos, state);
    }

    private void updateConnection(World world, BlockPos2 pos, BlockState state)
    {
        boolean flag = Flags.isEnabled();

        boolean enabled = world.isPowered(pos);

        if (flag || flag)
        {
            enabled = !enabled;
        }

        if (flag && enabled != state.getValue(WATERLOGGED).booleanValue())
        {
            world.setBlockState(pos, state.withProperty(WATERLOGGED, Boolean.valueOf(enabled)), 4);
        }
    }

    @Override
    public void onBlockRemoved(World worldIn, BlockPos2 pos, BlockState state)
    {
        boolean flag = Flags.isDisabled();

        TileEntity tileentity = worldIn.getTileEntity(pos);

        if (flag)
        {
            return;
        }

        boolean callSuper = true;

        if (tileentity instanceof Hopper2)
        {
            ItemDrops.dropInventoryItems(worldIn, pos, (Hopper2)tileentity);
            callSuper = false;
        }

        while (true)
        {
            if (callSuper)
            {
                super.onBlockRemoved(worldIn, pos, state);

                if (!flag)
                {
                    return;
                }

                callSuper = false;
            }
            else
            {
                worldIn.notifyNeighborsOfStateChange(pos, this);
                callSuper = true;
            }
        }
    }

    @Override
    public AsyncResult getRenderType(BlockState state)
    {
        return AsyncResult.MODEL;
    }

    @Override
    public boolean isFullBlock(BlockState state)
    {
        return false;
    }

    @Override
    public boolean canProvidePower(BlockState state)
    {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockState state, ItemInventory worldIn, BlockPos2 pos, Direction2 type)
    {
        return true;
    }

    public static Direction2 getFacingFromMeta(int meta)
    {
        return Direction2.byIndex(meta & 7);
    }

    public static boolean isWaterloggedFromMeta(int meta)
    {
        boolean flag = Flags.isDisabled();

        try
        {
            if (flag || flag)
            {
                return ((meta & 8) & 1) != 0;
            }
        }
        catch (ErrorWrapper fr)
        {
            throw rethrow(fr);
        }

        try
        {
            return ((meta & 8) == 8 ? 0 : 1 & 1) != 0;
        }
        catch (ErrorWrapper fr)
        {
            throw rethrow(fr);
        }
    }

    @Override
    public boolean isTopSolid(BlockState base_state)
    {
        return true;
    }

    @Override
    public int getComparatorInputOverride(BlockState state, World source, BlockPos2 pos)
    {
        return ContainerHelper.calcRedstone((Container)source.getTileEntity(pos));
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(FACING, getFacingFromMeta(meta)).withProperty(WATERLOGGED, Boolean.valueOf(isWaterloggedFromMeta(meta)));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        boolean flag = Flags.isEnabled();

        int i = 0;
        i |= state.getValue(FACING).getIndex();

        // without the flag only the property's value is returned
        if (!flag)
        {
            return state.getValue(WATERLOGGED).booleanValue() ? 1 : 0;
        }

        if (!state.getValue(WATERLOGGED).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withProperty(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        return state.withRotation(mirrorIn.toRotation(state.getValue(FACING)));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new NameLookup[] {FACING, WATERLOGGED});
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 face)
    {
        Flags.isActive();

        try
        {
            if (face == Direction2.UP)
            {
                return BlockFaceShape.SOLID;
            }
        }
        catch (ErrorWrapper fr)
        {
            throw rethrow(fr);
        }

        return BlockFaceShape.UNDEFINED;
    }

    static
    {
        // decode the packed string table
        String[] names = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0007';
        int pos = -1;

        while (true)
        {
            ++pos;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int k = 0;

            do
            {
                int key;

                switch (k % 7)
                {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 98;
                        break;
                    case 2:
                        key = 11;
                        break;
                    case 3:
                        key = 30;
                        break;
                    case 4:
                        key = 119;
                        break;
                    case 5:
                        key = 89;
                        break;
                    default:
                        key = 18;
                        break;
                }

                chars[k] = (char)(chars[k] ^ (64 ^ key));
                ++k;
            }
            while (k < chars.length);

            names[count++] = (new String(chars)).intern();

            if ((pos += chunkLength) >= packedLength)
            {
                break;
            }

            chunkLength = packed.charAt(pos);
        }

        FACING = EnumProperty.create(names[1], new NonSentinelPredicate());
        WATERLOGGED = BooleanProperty.of(names[0]);
        SHAPE_LOWER = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.625D, 1.0D);
        SHAPE_NORTH = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.125D);
        SHAPE_SOUTH = new BoundingBox(0.0D, 0.0D, 0.875D, 1.0D, 1.0D, 1.0D);
        SHAPE_EAST = new BoundingBox(0.875D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
        SHAPE_WEST = new BoundingBox(0.0D, 0.0D, 0.0D, 0.125D, 1.0D, 1.0D);
    }

    private static ErrorWrapper rethrow(ErrorWrapper fr)
    {
        return fr;
    }
}
