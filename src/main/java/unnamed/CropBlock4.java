/*
 * Defines a four-stage crop whose age runs 0 to 3 and whose collision box grows with that age.
 * Each tick either advances it outright or defers to the parent block's tick, and the parent's
 * growth speed is cut to a third.
 */
package unnamed;

import java.util.Random;

public class CropBlock4 extends PlantBlock2
{
    public static final IntegerProperty AGE_PROPERTY = IntegerProperty.create("".intern(), 0, 3);
    /**
     * Indexed by age, so its four entries must match the property's range 0 to 3; height rises by
     * 0.125 per stage, from 0.125 at age 0 to 0.5 at age 3.
     */
    private static final BoundingBox[] GROWTH_SHAPES = new BoundingBox[] {new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D)};

    @Override
    protected IntegerProperty getAgeProperty()
    {
        return AGE_PROPERTY;
    }

    @Override
    public int getMaxAge()
    {
        return 3;
    }

    @Override
    protected Item getItemRenderLayer()
    {
        return Items.CROP4_ITEM;
    }

    @Override
    protected Item getBlockRenderLayer()
    {
        return Items.CROP4_BLOCK_ITEM;
    }

    /**
     * Grows directly on one tick in three, otherwise ticks like the parent block.
     */
    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (rand.nextInt(3) == 0)
        {
            this.grow(worldIn, pos, state);
        }
        else
        {
            super.updateTick(worldIn, pos, state, rand);
        }
    }

    @Override
    protected int getGrowthSpeed(World worldIn)
    {
        // Integer division: a parent speed of 7 gives 2, and anything below 3 gives 0.
        return super.getGrowthSpeed(worldIn) / 3;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new NameLookup[] {AGE_PROPERTY});
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        return GROWTH_SHAPES[state.getValue(this.getAgeProperty()).intValue()];
    }
}
