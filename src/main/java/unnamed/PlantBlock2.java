/*
 * A crop block whose age, 0 to 7, is both its block state and its metadata. Random ticks reach
 * updateTick, which may raise the age by one, while bone meal goes through apply and grow to jump
 * several ages at once. The age then picks the drop (the crop at the last age, the seed before it)
 * and the height of the bounding box.
 */
package unnamed;

import java.util.Random;

/**
 * A crop on farmland: it grows through its ages by chance on random ticks, or at once with bone
 * meal, and drops its crop when grown, else its seed.
 */
public abstract class PlantBlock2 extends BushBlock implements Mutator {
    /**
     * The same number is stored as the block's metadata, so getStateFromMeta and getMetaFromState
     * pass it straight through.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);
    /**
     * One box per age, each an eighth of a block taller: age 0 is 0.125 high, age 3 is 0.5, age 7
     * a full block.
     */
    private static final BoundingBox[] SHAPES = new BoundingBox[] {
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.625D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.875D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)};

    protected PlantBlock2() {
        // New crops start at age 0.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(this.getAgeProperty(), 0));
        this.setTickRandomly(true);
        this.setCreativeTab(null);
        this.setHardness(0.0F);
        this.setSoundType(SoundType.PLANT);
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return 7;
    }

    public int getAge(BlockState state) {
        return state.getValue(this.getAgeProperty());
    }

    public BlockState withAge(int age) {
        return this.getDefaultState().withProperty(this.getAgeProperty(), age);
    }

    public boolean isMaxAge(BlockState state) {
        return this.getAge(state) >= this.getMaxAge();
    }

    /** Only farmland carries a crop. */
    @Override
    protected boolean isValidGround(BlockState ground) {
        return ground.getBlock() == Blocks.FARMLAND;
    }

    /** One in this many (plus one) random ticks grows the crop an age. */
    protected int getGrowthSpeed(World world) {
        return 25;
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
        // The parent bush ticks first, and the check below re-reads the world, so growth happens
        // only if this crop still stands at pos afterwards.
        super.randomTick(world, pos, state, random);
        if (world.getBlockState(pos).getBlock() == this && !this.isMaxAge(state)
                && random.nextInt(this.getGrowthSpeed(world) + 1) == 0) {
            // With the default speed of 25 this is a 1 in 26 chance per tick, and a crop at age 7
            // never gets here.
            world.setBlockState(pos, this.withAge(this.getAge(state) + 1), 2);
        }
    }

    @Override
    public void randomTick(World world, BlockPos2 pos, BlockState state, Random random) {
        this.updateTick(world, pos, state, random);
    }

    /** Bone meal: two to five ages at once, up to the last. */
    public void grow(World world, BlockPos2 pos, BlockState state) {
        // From age 6 the sum is 8 to 11 and is clamped to 7; from age 0 it lands on 2 to 5.
        int age = Math.min(this.getAge(state) + 2 + world.rand.nextInt(4), this.getMaxAge());
        world.setBlockState(pos, this.withAge(age), 2);
    }

    @Override
    public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean isClient) {
        // Bone meal can be used on the crop only while it is below the last age.
        return !this.isMaxAge(state);
    }

    @Override
    public boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state) {
        // Every use that passes applyWithFlag then grows the crop.
        return true;
    }

    @Override
    public void apply(World world, Random random, BlockPos2 pos, BlockState state) {
        this.grow(world, pos, state);
    }

    /** The seed it is planted from. */
    protected abstract Item getItemRenderLayer();

    /** The crop it gives when grown. */
    protected abstract Item getBlockRenderLayer();

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        // A crop broken before its last age gives back only its seed.
        return this.isMaxAge(state) ? this.getBlockRenderLayer() : this.getItemRenderLayer();
    }

    @Override
    public ItemStack getItem(World world, BlockPos2 pos, BlockState state) {
        // Picking the block gives the seed, whatever its age.
        return new ItemStack(this.getItemRenderLayer());
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory access, BlockPos2 pos) {
        // The clamp keeps an age above 7 from indexing past the last box.
        return SHAPES[Math.min(this.getAge(state), SHAPES.length - 1)];
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.withAge(meta);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return this.getAge(state);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AGE);
    }
}
