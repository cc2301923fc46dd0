/*
 * A plant block that keeps a growth stage in AGE and sets its comparator output from how many
 * Entity4 entities are inside SEARCH_AREA. Save-data conversion maps the AGE value directly to and
 * from the metadata number.
 */
package unnamed;

public class CropBlock extends PlantBlock {
    /**
     * Allows ages 0 to 15.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("".intern(), 0, 15);
    private final int maxAge;


    protected CropBlock(BlockBehavior blockMaterialIn, int maxGrowth) {

        this(blockMaterialIn, maxGrowth, blockMaterialIn.getMaterial());
    }

    protected CropBlock(BlockBehavior materialIn, int maxGrowth, ColorPalette mapColor) {
        super(materialIn, mapColor);
        this.setDefaultState(BlockBuilder.create().with(AGE, Integer.valueOf(0)));
        this.maxAge = maxGrowth;

    }

    @Override
    protected int getComparatorOutput(World world, BlockPos blockPos) {
        // Counts the entities found, capped at maxAge.
        int i = Math.min((world.getEntitiesOfClass(Entity4.class, SEARCH_AREA.getBox(blockPos))).size(), this.maxAge);

        // When Flags is off, the capped count itself is the signal.
        if (!Flags.isActive()) {
            return i;
        }

        int k;
        if (i > 0) {
            k = Math.min(this.maxAge, i);
        } else {
            return 0;
        }

        // Scales the count into the 0–15 signal range and rounds up; with maxAge 7 and 3 entities,
        // 3/7 × 15 ≈ 6.43 gives 7.
        float f = (float)k / this.maxAge;
        return MathUtil2.ceil(f * 15.0F);
    }

    @Override
    protected void playBreakSound(World world, BlockPos blockPos) {
        world.playSound(null, blockPos, SoundEvents.BREAK_SOUND, SoundCategory.BLOCKS, 0.3F, 0.90000004F);
    }

    @Override
    protected void playPlaceSound(World world, BlockPos blockPos) {
        world.playSound(null, blockPos, SoundEvents.PLACE_SOUND, SoundCategory.BLOCKS, 0.3F, 0.75F);
    }


    @Override
    protected int getAge(BlockState blockState) {
        return (Integer) blockState.get(AGE);
    }

    @Override
    protected BlockState withAge(BlockState blockState, int age) {
        return blockState.with(AGE, age);
    }



    @Override
    public int tickRate(World worldIn) {
        return 10;
    }


    @Override
    public BlockState getStateFromMeta(int meta) { return this.getDefaultState().with(AGE, meta); }
    @Override
    public int getMetaFromState(BlockState state) { return (Integer) state.get(AGE); }

    @Override
    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, new Property2[]{AGE}); }
}
