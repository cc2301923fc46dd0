/*
 * A switch block that attaches to a solid face on any of six sides and keeps two state values: the
 * facing and a powered flag. A click through onActivated powers it and schedules a tick. In the
 * plain variant that tick switches it off again. In the inverted variant, arrows inside its box
 * power it, and each scheduled tick rechecks them until none remain. Subclasses react through
 * updateOutput when it switches on and updateNeighbors when it switches off. Neighbor updates drop
 * and remove the block once its supporting block stops offering a solid face.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public abstract class PressurePlateBase extends AbstractMaterialBlock
{
    public static final BooleanProperty POWERED = BooleanProperty.create(decode(""));
    /** The side it is fixed to, under the name the structure pieces use. */
    public static final EnumProperty FACING = material;
    /**
     * Unpowered boxes are 0.125 thick and centred on the face they lie against; the powered ones
     * below are 0.0625 thick, so a powered block looks pressed in.
     */
    protected static final BoundingBox SHAPE_TOP = new BoundingBox(0.3125D, 0.875D, 0.375D, 0.6875D, 1.0D, 0.625D);
    protected static final BoundingBox SHAPE_BOTTOM = new BoundingBox(0.3125D, 0.0D, 0.375D, 0.6875D, 0.125D, 0.625D);
    protected static final BoundingBox SHAPE_NORTH = new BoundingBox(0.3125D, 0.375D, 0.875D, 0.6875D, 0.625D, 1.0D);
    protected static final BoundingBox SHAPE_SOUTH = new BoundingBox(0.3125D, 0.375D, 0.0D, 0.6875D, 0.625D, 0.125D);
    protected static final BoundingBox SHAPE_EAST = new BoundingBox(0.875D, 0.375D, 0.3125D, 1.0D, 0.625D, 0.6875D);
    protected static final BoundingBox SHAPE_WEST = new BoundingBox(0.0D, 0.375D, 0.3125D, 0.125D, 0.625D, 0.6875D);
    protected static final BoundingBox SHAPE_POWERED_TOP = new BoundingBox(0.3125D, 0.9375D, 0.375D, 0.6875D, 1.0D, 0.625D);
    protected static final BoundingBox SHAPE_POWERED_BOTTOM = new BoundingBox(0.3125D, 0.0D, 0.375D, 0.6875D, 0.0625D, 0.625D);
    protected static final BoundingBox SHAPE_POWERED_NORTH = new BoundingBox(0.3125D, 0.375D, 0.9375D, 0.6875D, 0.625D, 1.0D);
    protected static final BoundingBox SHAPE_POWERED_SOUTH = new BoundingBox(0.3125D, 0.375D, 0.0D, 0.6875D, 0.625D, 0.0625D);
    protected static final BoundingBox SHAPE_POWERED_EAST = new BoundingBox(0.9375D, 0.375D, 0.3125D, 1.0D, 0.625D, 0.6875D);
    protected static final BoundingBox SHAPE_POWERED_WEST = new BoundingBox(0.0D, 0.375D, 0.3125D, 0.0625D, 0.625D, 0.6875D);
    /**
     * Chooses the trigger: false means clicks only, with a timed release; true means arrows,
     * rechecked on each scheduled tick.
     */
    private final boolean inverted;

    protected PressurePlateBase(boolean inverted)
    {
        super(BlockBehavior.FLUID_OVERLAY);
        // The default state is facing NORTH and unpowered; placement and meta decoding build on it
        // with withProperty.
        this.setDefaultState(BlockBuilder.getBaseState().withProperty(material, Direction2.NORTH).withProperty(POWERED, Boolean.valueOf(false)));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.REDSTONE);
        this.inverted = inverted;
    }

    // XOR-decodes a string constant with a key cycling over seven values
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;

        // a string of at most one char gets its first char decoded before any length check
        if (length <= 1)
        {
            chars[i] = decodeChar(chars[i], i);
            i++;
        }

        while (i < length)
        {
            chars[i] = decodeChar(chars[i], i);
            i++;
        }

        return new String(chars).intern();
    }

    private static char decodeChar(char c, int index)
    {
        int key;

        switch (index % 7)
        {
            case 0:
                key = 97;
                break;
            case 1:
                key = 98;
                break;
            case 2:
                key = 66;
                break;
            case 3:
                key = 98;
                break;
            case 4:
                key = 57;
                break;
            case 5:
                key = 42;
                break;
            default:
                key = 35;
                break;
        }

        return (char) (c ^ (100 ^ key));
    }

    @Override
    @Nullable
    public BoundingBox getShape(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        // Returns NULL_AABB for every state, whatever the facing or power; the facing-dependent
        // box comes from getBoundingBox instead.
        return NULL_AABB;
    }

    @Override
    public int getTickRate(World worldIn)
    {
        // The delay used by every scheduleUpdate call here, so the inverted variant rechecks every
        // 30 ticks and the plain one releases after 20.
        return this.inverted ? 30 : 20;
    }

    @Override
    public boolean isSignalSource(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isNormalCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(World worldIn, BlockPos2 pos, Direction2 side)
    {
        // Placing against a clicked side is allowed only when the block behind that side supports
        // it.
        return isPoweredFrom(worldIn, pos, side);
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos)
    {
        // Succeeds as soon as any of the directions has support; this also backs the drop check in
        // shouldPowerOn.
        Direction2[] directions = Direction2.values();
        int length = directions.length;

        for (int i = 0; i < length; ++i)
        {
            Direction2 direction2 = directions[i];

            if (isPoweredFrom(worldIn, pos, direction2))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks at the neighbor on the side opposite the given direction and asks whether its face
     * toward the direction is SOLID and the block is not excluded by
     * isExceptBlockForAttachWithPiston. For UP, which checks the block below, a hopper also counts
     * whatever its face shape.
     */
    protected static boolean isPoweredFrom(World world, BlockPos2 pos, Direction2 direction2)
    {
        BlockPos2 blockPos = pos.step(direction2.getOpposite());
        BlockState blockState = world.getBlockState(blockPos);
        boolean flag = blockState.getBlockFaceShape(world, blockPos, direction2) == BlockFaceShape.SOLID;
        Block block = blockState.getBlock();

        if (direction2 == Direction2.UP)
        {
            return block == Blocks.HOPPER || !isExceptBlockForAttachWithPiston(block) && flag;
        }
        else
        {
            return !isExceptBlockForAttachWithPiston(block) && flag;
        }
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 direction2, float x, float y, float z, int l, Entity entity)
    {
        // Facing the clicked side when that side supports the block; otherwise it falls back to
        // DOWN, hanging from the block above.
        return isPoweredFrom(world, pos, direction2) ? this.getDefaultState().withProperty(material, direction2).withProperty(POWERED, Boolean.valueOf(false)) : this.getDefaultState().withProperty(material, Direction2.DOWN).withProperty(POWERED, Boolean.valueOf(false));
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        // shouldPowerOn runs first and may already have dropped the block; the && then skips the
        // facing check. If any side still gives support but not the facing side, the block is
        // dropped here as well, so it survives only while its own support holds.
        if (this.shouldPowerOn(worldIn, pos, state) && !isPoweredFrom(worldIn, pos, state.getValue(material)))
        {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
    }

    /**
     * Returns whether any side can hold the block, and as a side effect drops and removes it when
     * none can.
     */
    private boolean shouldPowerOn(World world, BlockPos2 pos, BlockState blockState)
    {
        if (this.canPlaceBlockAt(world, pos))
        {
            return true;
        }
        else
        {
            this.dropBlockAsItem(world, pos, blockState, 0);
            world.setBlockToAir(pos);
            return false;
        }
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        Direction2 direction2 = state.getValue(material);
        boolean flag = state.getValue(POWERED).booleanValue();

        // The box lies against the supporting block: EAST facing uses SHAPE_WEST at x 0 to 0.125,
        // and UP facing uses the bottom box.
        switch (direction2)
        {
            case EAST:
                return flag ? SHAPE_POWERED_WEST : SHAPE_WEST;

            case WEST:
                return flag ? SHAPE_POWERED_EAST : SHAPE_EAST;

            case SOUTH:
                return flag ? SHAPE_POWERED_SOUTH : SHAPE_SOUTH;

            case NORTH:
            default:
                return flag ? SHAPE_POWERED_NORTH : SHAPE_NORTH;

            case UP:
                return flag ? SHAPE_POWERED_BOTTOM : SHAPE_BOTTOM;

            case DOWN:
                return flag ? SHAPE_POWERED_TOP : SHAPE_TOP;
        }
    }

    @Override
    public boolean onActivated(World world, BlockPos2 pos, BlockState blockState, EntityPlayer player, EnumHand hand, Direction2 direction2, float hitX, float hitY, float hitZ)
    {
        // An already powered block still reports the click as handled, without rescheduling or
        // calling updateOutput again.
        if (blockState.getValue(POWERED).booleanValue())
        {
            return true;
        }
        else
        {
            // Flag 3 is passed here, while the switch-off paths below use the single-argument
            // setBlockState.
            world.setBlockState(pos, blockState.withProperty(POWERED, Boolean.valueOf(true)), 3);
            world.markBlockRangeForRenderUpdate(pos, pos);
            this.updateOutput(player, world, pos);
            this.notifyNeighborsOf(world, pos, blockState.getValue(material));
            // The scheduled tick undoes this press: the plain variant switches off, and the
            // inverted one switches off unless arrows are in its box.
            world.scheduleUpdate(pos, this, this.getTickRate(world));
            return true;
        }
    }

    protected abstract void updateOutput(@Nullable EntityPlayer player, World world, BlockPos2 position);

    protected abstract void updateNeighbors(World world, BlockPos2 position);

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state)
    {
        // Covers states that arrive already powered, for example from meta with bit 8 set, so
        // neighbors see the power at once.
        if (state.getValue(POWERED).booleanValue())
        {
            this.notifyNeighborsOf(worldIn, pos, state.getValue(material));
        }

        super.onBlockAdded(worldIn, pos, state);
    }

    @Override
    public int getWeakPower(BlockState state, ItemInventory source, BlockPos2 pos, Direction2 direction2)
    {
        // Weak power is 15 toward every side while powered, 0 otherwise.
        return state.getValue(POWERED).booleanValue() ? 15 : 0;
    }

    @Override
    public int getStrongPower(BlockState state, ItemInventory source, BlockPos2 pos, Direction2 direction2)
    {
        if (!state.getValue(POWERED).booleanValue())
        {
            return 0;
        }

        // Strong power goes only out of the side equal to the facing, which is the side facing the
        // supporting block.
        return state.getValue(material) == direction2 ? 15 : 0;
    }

    @Override
    public boolean canProvidePower(BlockState state)
    {
        return true;
    }

    @Override
    public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random random)
    {
    }

    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        // Only the side with isRemote false changes state; client-side ticks do nothing.
        if (!worldIn.isRemote)
        {
            if (state.getValue(POWERED).booleanValue())
            {
                // The inverted variant stays on while arrows remain in its box, so its release
                // goes through the arrow check.
                if (this.inverted)
                {
                    this.updatePowerState(state, worldIn, pos);
                }
                else
                {
                    worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(false)));
                    this.notifyNeighborsOf(worldIn, pos, state.getValue(material));
                    this.updateNeighbors(worldIn, pos);
                    worldIn.markBlockRangeForRenderUpdate(pos, pos);
                }
            }
        }
    }

    @Override
    public void onEntityCollision(World world, BlockPos2 pos, BlockState blockState, Entity2 entity)
    {
        if (!world.isRemote)
        {
            // Only the inverted variant reacts to contact, and only while unpowered; once powered,
            // the scheduled ticks take over the checks.
            if (this.inverted)
            {
                boolean isOn = blockState.getValue(POWERED).booleanValue();

                if (!isOn)
                {
                    this.updatePowerState(blockState, world, pos);
                }
            }
        }
    }

    private void updatePowerState(BlockState blockState, World world, BlockPos2 pos)
    {
        // Uses the current state's box, which is the thinner one when powered, moved from
        // block-local to world coordinates by offset(pos).
        List list = world.getEntitiesWithinAABB(ArrowEntity.class, blockState.getBoundingBox((ItemInventory) world, pos).offset(pos));
        boolean wasHit = !list.isEmpty();
        boolean isOn = blockState.getValue(POWERED).booleanValue();

        // Off with arrows present switches on and calls updateOutput with no player.
        if (wasHit && !isOn)
        {
            world.setBlockState(pos, blockState.withProperty(POWERED, Boolean.valueOf(true)));
            this.notifyNeighborsOf(world, pos, blockState.getValue(material));
            world.markBlockRangeForRenderUpdate(pos, pos);
            this.updateOutput((EntityPlayer) null, world, pos);
        }

        // On with no arrows switches off and calls updateNeighbors; this is the only way the
        // inverted variant releases.
        if (!wasHit && isOn)
        {
            world.setBlockState(pos, blockState.withProperty(POWERED, Boolean.valueOf(false)));
            this.notifyNeighborsOf(world, pos, blockState.getValue(material));
            world.markBlockRangeForRenderUpdate(pos, pos);
            this.updateNeighbors(world, pos);
        }

        // Arrows present means another check after getTickRate. An inverted block that stays hit
        // is rechecked every 30 ticks, and the chain stops on the first check that finds none.
        if (wasHit)
        {
            world.scheduleUpdate(new BlockPos2(pos), this, this.getTickRate(world));
        }
    }

    private void notifyNeighborsOf(World world, BlockPos2 pos, Direction2 direction2)
    {
        world.notifyNeighborsOfStateChange(pos, this, false);
        // The supporting block also gets updates, because it is the one receiving strong power and
        // it must pass the change on.
        world.notifyNeighborsOfStateChange(pos.step(direction2.getOpposite()), this, false);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        Direction2 direction2;

        // The low three bits hold the facing and bit 8 holds power. For example, meta 9 gives 9 &
        // 7 = 1 for EAST and 9 & 8 = 8 for powered. Values 6 and 7 fall through to UP.
        switch (meta & 7)
        {
            case 0:
                direction2 = Direction2.DOWN;
                break;

            case 1:
                direction2 = Direction2.EAST;
                break;

            case 2:
                direction2 = Direction2.WEST;
                break;

            case 3:
                direction2 = Direction2.SOUTH;
                break;

            case 4:
                direction2 = Direction2.NORTH;
                break;

            case 5:
            default:
                direction2 = Direction2.UP;
        }

        return this.getDefaultState().withProperty(material, direction2).withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int i;

        switch (state.getValue(material))
        {
            case EAST:
                i = 1;
                break;
            case WEST:
                i = 2;
                break;
            case SOUTH:
                i = 3;
                break;
            case NORTH:
                i = 4;
                break;
            case DOWN:
                i = 0;
                break;
            case UP:
            default:
                i = 5;
                break;
        }

        if (state.getValue(POWERED).booleanValue())
        {
            // This mirrors getStateFromMeta: EAST and powered encode as 1 | 8 = 9.
            i |= 8;
        }

        return i;
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withProperty(material, rot.rotate(state.getValue(material)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        // The mirror is turned into the rotation it equals for this facing, so only the facing
        // changes.
        return state.withRotation(mirrorIn.toRotation(state.getValue(material)));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Lists both properties that the withProperty calls above rely on.
        return new BlockStateContainer(this, new NameLookup[] {material, POWERED});
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory source, BlockState state, BlockPos2 pos, Direction2 blockFaceShape)
    {
        // Reports UNDEFINED on every side for every state.
        return BlockFaceShape.UNDEFINED;
    }

}
