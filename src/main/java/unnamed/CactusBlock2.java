/*
 * Cactus-like block with an age from 0 to 15 that grows a new block above on random ticks, keeps
 * columns short, needs support from its sides and the block beneath, and hurts entities that touch
 * it. randomTick advances age and places the next block, then runs the neighborChanged support
 * check on that new block, which destroys it if checkNeighborSupport fails. canPlaceBlockAt uses
 * the same support test, and metadata stores the age directly.
 */
package unnamed;

import java.util.Random;

public class CactusBlock2 extends Block {
    public static final IntegerProperty ageProperty = IntegerProperty.create(decode(""), 0, 15);
    /**
     * Inset by 1/16 on x and z, with its top at 15/16 of the block height.
     */
    protected static final BoundingBox boundingBox = new BoundingBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.9375D, 0.9375D);
    /**
     * Same footprint as boundingBox but reaching the full block height.
     */
    protected static final BoundingBox collisionBox = new BoundingBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D);

    protected CactusBlock2() {
        super(BlockBehavior.STAINED_GLASS);
        setDefaultState(GameClock.baseState().withProperty(ageProperty, Integer.valueOf(0)));
        setTickRandomly(true);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }


    @Override
    public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random random) {
        boolean flag = Flags.isEnabled();
        BlockPos2 blockpos = pos.up();

        // Growth only happens when the flag is enabled and the space above is air.
        if (flag && worldIn.isAirBlock(blockpos)) {
            int i;
            // Leaves i as one plus the count of identical blocks directly below; two such blocks
            // below give i = 3.
            for (i = 1; worldIn.getBlockState(pos.down(i)).getBlock() == this; ++i) {
                // counts the stacked blocks below
            }

            // i < 3 allows at most one identical block beneath, so a column stops growing at two
            // blocks from random ticks.
            if (i < 3) {
                int j = state.getValue(ageProperty).intValue();

                // Starting at age 0, fifteen ticks reach 15 and the sixteenth places a new block;
                // the new block's support is then checked through neighborChanged at its position,
                // which can destroy it straight away.
                if (j == 15) {
                    worldIn.setBlockState(blockpos, getDefaultState());
                    BlockState iblockstate = state.withProperty(ageProperty, Integer.valueOf(0));
                    worldIn.setBlockState(pos, iblockstate, 4);
                    this.neighborChanged(iblockstate, worldIn, blockpos, this, pos);
                } else {
                    worldIn.setBlockState(pos, state.withProperty(ageProperty, Integer.valueOf(j + 1)), 4);
                }
            }
        }
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos) {
        return boundingBox;
    }

    @Override
    public BoundingBox getCollisionBox(BlockState blockState, ItemInventory worldIn, BlockPos2 pos) {
        return collisionBox;
    }

    @Override
    public boolean isFullCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos) {
        boolean flag = Flags.isSkipped();
        boolean flag1 = super.canPlaceBlockAt(worldIn, pos);
        // Under the skip flag only the parent's placement test counts; otherwise the support check
        // must also pass.
        return flag ? flag1 : flag1 && checkNeighborSupport(worldIn, pos);
    }


    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos) {
        // The incoming state is ignored; only the support check at pos decides whether the block
        // is destroyed.
        if (Flags.isEnabled() && (!checkNeighborSupport(worldIn, pos))) {
            worldIn.destroyBlock(pos, true);
        }
    }


    /**
     * Normally fails if any horizontal neighbor has see-through or SLAB_STONE material, then
     * accepts a cactus below, or soil below when the block above is not a full cube. Under the
     * skip flag the first horizontal neighbor stands in for the block below and no cactus is
     * accepted.
     */
    public boolean checkNeighborSupport(World worldIn, BlockPos2 pos) {
        boolean flag = Flags.isSkipped();
        BlockState iblockstate1 = null;

        for (Direction2 enumfacing : Directions.HORIZONTAL) {
            BlockState iblockstate = worldIn.getBlockState(pos.step(enumfacing));

            // with the skip flag set, the first side is taken as the supporting block
            if (flag) {
                iblockstate1 = iblockstate;
                break;
            }

            BlockBehavior material = iblockstate.getMaterial();

            if (material.isSeeThrough() || material == BlockBehavior.SLAB_STONE) {
                return false;
            }
        }

        // Only reached with iblockstate1 still null when the skip branch did not run, so the block
        // below is used.
        if (iblockstate1 == null) {
            iblockstate1 = worldIn.getBlockState(pos.down());
        }

        Block block = iblockstate1.getBlock();

        if (!flag && block == Blocks.CACTUS) {
            return true;
        }

        if (block != Blocks.SOIL) {
            return false;
        }

        boolean flag1 = worldIn.getBlockState(pos.up()).getMaterial().isFullCube();
        // The skip flag inverts the test: for example, soil with a full-cube material above passes
        // only when flag is true.
        return flag ? flag1 : !flag1;
    }

    @Override
    public void onEntityCollision(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
        // Deals 1.0 contact damage on each collision call.
        entity.attackEntityFrom(DamageSource2.CONTACT, 1.0F);
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Meta maps one-to-one onto age, so valid values are the property's 0 to 15.
        return getDefaultState().withProperty(ageProperty, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(ageProperty).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new NameLookup[]{ageProperty});
    }

    @Override
    public BlockFaceShape getFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 face) {
        // Reports UNDEFINED for every face, whatever the state or side.
        return BlockFaceShape.UNDEFINED;
    }

    // XOR-decodes an obfuscated literal
    private static String decode(String text) {
        char key = 'R';
        char[] chars = text.toCharArray();

        // XOR scheme repeating every seven characters, keyed by 'R'.
        for (int index = 0; index < chars.length; ++index) {
            switch (index % 7) {
                case 0:
                    chars[index] = (char) (chars[index] ^ (key ^ 89));
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ (key ^ 86));
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ (key ^ 3));
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ (key ^ 65));
                    break;
                case 4:
                    chars[index] = (char) (chars[index] ^ (key ^ 80));
                    break;
                case 5:
                    chars[index] = (char) (chars[index] ^ (key ^ 51));
                    break;
                default:
                    chars[index] = (char) (chars[index] ^ (key ^ 24));
            }
        }

        return (new String(chars)).intern();
    }
}
