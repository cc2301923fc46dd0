/*
 * Defines a block that is eaten in bites. Each successful use by a player who can eat raises its
 * age from 0 toward 6 and shrinks its shape, and a use at age 6 removes it. It needs a solid block
 * beneath, drops nothing when broken, and reports the bites left to comparators. Flags gates
 * eating, placement and the support check; when disabled, a use returns without changing any
 * state.
 */
package unnamed;

import java.util.Random;

public class GrowingCropBlock extends Block {

    public static final IntegerProperty AGE;

    static {
        // The property name is stored XOR-encoded and decoded in place
        char[] chars = "".toCharArray();
        // Each character is XORed with 38 combined with a salt chosen by its position modulo 7.
        int index = 0;
        do {
            int salt;
            switch (index % 7) {
                case 0:
                    salt = 111;
                    break;
                case 1:
                    salt = 97;
                    break;
                case 2:
                    salt = 42;
                    break;
                case 3:
                    salt = 29;
                    break;
                case 4:
                    salt = 36;
                    break;
                case 5:
                    salt = 24;
                    break;
                default:
                    salt = 10;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (38 ^ salt));
            index++;
        } while (index < chars.length);
        // Ages 0 to 6 give seven states, one for each entry in SHAPES.
        AGE = IntegerProperty.create(new String(chars).intern(), 0, 6);
    }

    /**
     * Indexed by age, and only the minimum x moves, by 0.125 per step. Age 0 spans 0.0625–0.9375
     * and age 6 spans 0.8125–0.9375, all half a block tall.
     */
    protected static final BoundingBox[] SHAPES = new BoundingBox[] { new BoundingBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D), new BoundingBox(0.1875D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D), new BoundingBox(0.3125D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D), new BoundingBox(0.4375D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D), new BoundingBox(0.5625D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D), new BoundingBox(0.6875D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D), new BoundingBox(0.8125D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D)};

    protected GrowingCropBlock() {
        super(BlockBehavior.BUSH_LEAF);
        this.setDefaultState(this.blockState.getBaseState().with(GrowingCropBlock.AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
    }

    @Override
    public BoundingBox getShape(BlockState iblockstate, ItemInventory iblockaccess, BlockPos2 blockpos) {
        return GrowingCropBlock.SHAPES[iblockstate.get(GrowingCropBlock.AGE).intValue()];
    }

    @Override
    public boolean isFullCube(BlockState iblockstate) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState iblockstate) {
        return false;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 blockpos, BlockState iblockstate, EntityPlayer entityhuman, EnumHand enumhand, Direction2 enumdirection, float f, float f1, float f2) {
        try {
            // When inactive, nothing is eaten and the result only tells whether the world is
            // client-side.
            if (!Flags.isActive()) {
                return world.isRemote;
            }
            if (world.isRemote) {
                ItemStack itemstack = entityhuman.getHeldItem(enumhand);
                // On the client the click counts as handled if eating worked or the hand is empty.
                boolean flag = this.tryGrow(world, blockpos, iblockstate, entityhuman);

                return flag || itemstack.isEmpty();
            } else {
                return this.tryGrow(world, blockpos, iblockstate, entityhuman);
            }
        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    private boolean tryGrow(World world, BlockPos blockpos, BlockState iblockstate, EntityPlayer entityhuman) {
        try {
            // enabled holds Flags.isDisabled(); when true, the canHarvest(false) result is
            // returned with no stat, food or state change.
            boolean enabled = Flags.isDisabled();
            boolean flag = entityhuman.canHarvest(false);

            if (enabled) {
                return flag;
            } else if (!flag) {
                return false;
            } else {
                entityhuman.addStat(Achievement.CROP_USE);
                // Each bite gives 2 nutrition with a 0.1 saturation modifier.
                entityhuman.getFoodStats().addNutrition(2, 0.1F);
                int i = iblockstate.get(GrowingCropBlock.AGE).intValue();

                // Six bites move the age from 0 to 6, and the seventh, at age 6, destroys the
                // block. The new state is set with flag 3.
                if (i < 6) {
                    world.setBlockState(blockpos, iblockstate.with(GrowingCropBlock.AGE, Integer.valueOf(i + 1)), 3);
                } else {
                    world.destroyBlock(blockpos);
                }
                return true;
            }
        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos2 blockpos) {
        try {
            boolean active = Flags.isActive();
            boolean flag = super.canPlaceAt(world, blockpos);

            // When active, placement also needs a solid block directly below; otherwise only the
            // superclass rule applies.
            return active ? flag && this.hasPlantMaterial(world, blockpos) : flag;
        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    @Override
    public void neighborChanged(BlockState iblockstate, World world, BlockPos2 blockpos, Block block, BlockPos2 blockpos1) {
        try {
            boolean enabled = Flags.isDisabled();
            boolean flag = this.hasPlantMaterial(world, blockpos);

            // The superclass neighbor handler is never called here; an unsupported block is
            // removed unless disabled.
            if (!enabled && !flag) {
                world.destroyBlock(blockpos);
            }

        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    private boolean hasPlantMaterial(World world, BlockPos blockpos) {
        return world.getBlockState(blockpos.down()).getMaterial().isSolidBlock();
    }

    /**
     * Breaking yields no items; getItemStack below supplies the GROWING_CROP item separately.
     */
    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public Item getItemDrop(BlockState iblockstate, Random random, int i) {
        return Items.NONE;
    }

    @Override
    public ItemStack getItemStack(World world, BlockPos2 blockpos, BlockState iblockstate) {
        return new ItemStack(Items.GROWING_CROP);
    }

    @Override
    public BlockRenderLayer getRenderType() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateForAge(int i) {
        return this.getDefaultState().with(GrowingCropBlock.AGE, Integer.valueOf(i));
    }

    @Override
    public int getAge(BlockState iblockstate) {
        return iblockstate.get(GrowingCropBlock.AGE).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new NameLookup[] { GrowingCropBlock.AGE});
    }

    @Override
    public int getComparatorInputOverride(BlockState iblockstate, World world, BlockPos2 blockpos) {
        // Reports the bites left, doubled: age 0 gives 14 and age 6 gives 2.
        return (7 - iblockstate.get(GrowingCropBlock.AGE).intValue()) * 2;
    }

    @Override
    public boolean hasComparatorInputOverride(BlockState iblockstate) {
        return true;
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory blockaccess, BlockState iblockstate, BlockPos2 blockpos, Direction2 enumdirection) {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Returns the wrapper unchanged for throw rethrow(fr).
     */
    private static ErrorWrapper rethrow(ErrorWrapper fr) {
        return fr;
    }
}
