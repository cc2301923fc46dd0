package unnamed;

/**
 * A liquid: LEVEL is 0 at the source and grows by one each block the liquid flows away from it;
 * 8 and above is liquid falling, which fills its block as a source does.
 */
public class LiquidBlock extends Block
{
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);

    public LiquidBlock(BlockBehavior material)
    {
        super(material);
        this.setDefaultState(this.blockState.getBaseState().with(LEVEL, Integer.valueOf(0)));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new NameLookup[] {LEVEL});
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Meta is the level itself, one for one over 0 to 15.
        return this.getDefaultState().with(LEVEL, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return state.getValue(LEVEL);
    }

    /** The part of its block the liquid of this level leaves empty above it. */
    public static float getHeightPercent(int level)
    {
        // Falling liquid is drawn as a full source: any level from 8 to 15 counts as 0.
        if (level >= 8)
        {
            level = 0;
        }

        // Level 0 leaves 1/9 empty and level 7 leaves 8/9.
        return (float) (level + 1) / 9.0F;
    }

    /** How high above the block's bottom the liquid at pos stands: the whole block when the same liquid lies on it. */
    public static float getFishingBonus(BlockState state, World world, BlockPos pos)
    {
        // The same material above means the liquid fills its whole block.
        if (world.getBlockState(pos.up()).getMaterial() == state.getMaterial())
        {
            return 1.0F;
        }

        // A source gives 1 - 1/9, about 0.89.
        return 1.0F - getHeightPercent(state.getValue(LEVEL));
    }
}
