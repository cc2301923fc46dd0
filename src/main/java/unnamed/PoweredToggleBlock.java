/*
 * Emits a short redstone pulse out of its facing side, and its update methods only run on the
 * server. A pulse starts when checkPowerChange sees a change at the block directly in front, or on
 * a random tick while unpowered. updateTick then sets POWERED and schedules itself two ticks later
 * to clear it. Each flip notifies the block behind the facing side and that block's neighbours.
 * The POWERED property is built in the static initializer at the end.
 */
package unnamed;

import java.util.Random;

public class PoweredToggleBlock extends Block
{
    /** The side the block watches, one of all six (kept with the dispenser's, as SkullBlock does). */
    public static final NamedEnumLookup<Direction2> FACING = BaseProcessor.FACING;
    /**
     * Assigned once in the static initializer below, so it is set before any instance is
     * constructed.
     */
    public static final BooleanProperty POWERED;

    public PoweredToggleBlock()
    {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(BlockBuilder.create().with(FACING, Direction2.NORTH).with(POWERED, false));
        this.setSoundType(SoundType.REDSTONE);
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new Property2[] {FACING, POWERED});
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        return state.with(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        return state.withRotation(mirrorIn.toRotation(state.getValue(FACING)));
    }

    /**
     * Each scheduled tick flips POWERED. Switching on also schedules a follow-up two ticks later,
     * so the sequence is off, then on for two ticks, then off again. Neighbours are notified using
     * the state passed in, whose facing is unchanged by the flip.
     */
    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (state.getValue(POWERED))
        {
            worldIn.setBlockState(pos, state.with(POWERED, false), 2);
        }
        else
        {
            worldIn.setBlockState(pos, state.with(POWERED, true), 2);
            worldIn.scheduleUpdate(pos, this, 2);
        }
        updateNeighbors(worldIn, pos, state);
    }

    /**
     * Left empty, so ordinary neighbour updates do nothing. Reactions go through checkPowerChange.
     */
    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
    }

    /**
     * Only a change at the exact position one step along FACING counts. Updates from any other
     * neighbour are ignored.
     */
    public void checkPowerChange(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        if(!worldIn.isRemote)
        {
            if (pos.step(state.getValue(FACING)).equals(fromPos))
                scheduleStateUpdate(state, worldIn, pos);
        }
    }

    /**
     * Does nothing while powered, so a pulse cannot be restarted before it ends. The
     * pending-update check keeps one change from queuing duplicate ticks.
     */
    private void scheduleStateUpdate(BlockState state, World worldIn, BlockPos2 pos)
    {
        if(state.getValue(POWERED)) return;
        if(!worldIn.isUpdateScheduled(pos, this)) worldIn.scheduleUpdate(pos, this, 2);
    }

    /**
     * Targets the block on the side opposite FACING. It notifies that block, then that block's
     * neighbours except the one in direction FACING, which is this block.
     */
    protected void updateNeighbors(World worldIn, BlockPos2 pos, BlockState state)
    {
        Direction2 enumfacing = state.getValue(FACING);
        BlockPos2 blockpos = pos.step(enumfacing.getOpposite());
        worldIn.notifyNeighbor(blockpos, this, pos);
        worldIn.notifyNeighborsExcept(blockpos, this, enumfacing);
    }

    @Override
    public boolean canProvidePower(BlockState state)
    {
        return true;
    }

    @Override
    public int getStrongPower(BlockState blockState, ItemInventory blockAccess, BlockPos2 pos, Direction2 side)
    {
        return blockState.getWeakPower(blockAccess, pos, side);
    }

    /**
     * Gives full strength 15 only when powered and only on the side equal to FACING; every other
     * case gives 0. Strong power repeats the weak value.
     */
    @Override
    public int getWeakPower(BlockState blockState, ItemInventory blockAccess, BlockPos2 pos, Direction2 side)
    {
        return blockState.getValue(POWERED) ? (blockState.getValue(FACING) == side ? 15 : 0) : 0;
    }

    /**
     * A powered block is switched off immediately. An unpowered one gets a pulse scheduled unless
     * an update is already pending; the powered branch is skipped there because the original state
     * still reads powered.
     */
    @Override
    public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (!worldIn.isRemote)
        {
            if (state.getValue(POWERED)) this.updateTick(worldIn, pos, state, worldIn.rand);
            this.scheduleStateUpdate(state, worldIn, pos);
        }
    }

    /**
     * If it is removed mid-pulse, neighbours are told the output is now off.
     */
    @Override
    public void onBlockRemoved(World worldIn, BlockPos2 pos, BlockState state)
    {
        if (state.getValue(POWERED) && worldIn.isUpdateScheduled(pos, this))
        {
            this.updateNeighbors(worldIn, pos, state.with(POWERED, false));
        }
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        // Faces away from the placer, using the direction from the position toward the entity.
        return this.getDefaultState().with(FACING, Direction2.getFacingFromEntity(pos, placer).getOpposite());
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // The facing index fills the low three bits and POWERED sets bit 8. For example, index 5
        // powered packs to 13.
        int i = 0 | state.getValue(FACING).getIndex();
        if (state.getValue(POWERED)) i |= 8;
        return i;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Reads only meta & 7, so POWERED always comes back false. For example, 13 restores facing
        // index 5, unpowered.
        return this.getDefaultState().with(FACING, Direction2.byIndex(meta & 7));
    }

    static
    {
        // property name is stored XOR-encoded; the first character is always decoded
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do
        {
            char c = chars[index];
            // Masks repeat every seven characters. Each character is XORed with 74 combined with
            // the mask for its slot.
            int slot = index % 7;
            char mask = (slot == 0 ? (char)80 : slot == 1 ? (char)97 : slot == 2 ? (char)91 : slot == 3 ? (char)25 : slot == 4 ? (char)10 : slot == 5 ? (char)94 : (char)4);
            chars[index] = (char)(c ^ (74 ^ mask));
            index++;
        }
        while (length > index);
        POWERED = BooleanProperty.create(new String(chars).intern());
    }
}
