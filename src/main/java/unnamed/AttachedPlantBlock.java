/*
 * Block whose state holds one BlockKind value, stored as metadata by the kind's index and offered
 * in the creative tab as one stack per kind. When it is added or a neighbor changes, it can
 * replace itself with Blocks.HARDENED, copying its kind into CropBlock6's property, and only falls
 * back to the PortalBlock behavior when no replacement took place. Flags checks gate each of these
 * paths.
 */
package unnamed;

public class AttachedPlantBlock extends PortalBlock {

    public static final NamedEnumLookup ageProperty = NamedEnumLookup.createAll(decode(""), BlockKind.class);

    public AttachedPlantBlock() {
        super(BlockBehavior.SAND_FALLING);
        setDefaultState(GameClock.baseState().withProperty(ageProperty, BlockKind.WHITE));
        setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state, BlockState oldState) {

        // With the flag enabled, a previous state whose material reports a full cube makes this
        // block turn into the hardened block with the same kind.
        if (Flags.isEnabled()) {
            if (oldState.getMaterial().isFullCube()) {
                worldIn.setBlockState(pos, Blocks.HARDENED.getDefaultState().withProperty(CropBlock6.ageProperty, state.getValue(ageProperty)), 3);
            }
        }
    }

    /**
     * Returns true only when the block has just replaced itself; with the skip flag set it returns
     * false without scanning, so callers go on to the parent behavior.
     */
    protected boolean canSurviveAt(World worldIn, BlockPos2 pos, BlockState state) {
        boolean flag = Flags.isSkipped();
        boolean flag1 = false;

        if (!flag) {
            // Checks the five sides other than DOWN and stops at the first SLAB_WOOD neighbor; for
            // example, a wood slab above sets flag1 and ends the loop.
            for (Direction2 enumfacing : Direction2.values()) {
                if (enumfacing != Direction2.DOWN) {
                    BlockPos2 blockpos = pos.step(enumfacing);

                    if (worldIn.getBlockState(blockpos).getMaterial() == BlockBehavior.SLAB_WOOD) {
                        flag1 = true;
                        break;
                    }
                }
            }

            if (flag1)
                worldIn.setBlockState(pos, Blocks.HARDENED.getDefaultState().withProperty(CropBlock6.ageProperty, state.getValue(ageProperty)), 3);
        }

        return flag1;
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos) {
        // With the flag disabled the short-circuit calls the parent without scanning; otherwise
        // the parent runs only if no conversion happened.
        if (!Flags.isEnabled() || (!canSurviveAt(worldIn, pos, state)))
            super.neighborChanged(state, worldIn, pos, blockIn, fromPos);
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
        // Mirrors neighborChanged but tests the skip flag, so the parent handler runs when
        // scanning is skipped or nothing converted.
        if (Flags.isSkipped() || (!canSurviveAt(world, pos, state)))
            super.onBlockAdded(world, pos, state);
    }

    @Override
    public int getAge(BlockState state) {
        return ((BlockKind) state.getValue(ageProperty)).getIndex();
    }

    @Override
    public void fillCreativeTab(CreativeTabs tab, FilledList items) {
        boolean flag = Flags.isSkipped();

        // Adds one stack per kind with its index as damage; under the skip flag the loop stops
        // after the first kind.
        for (BlockKind blockplanks$enumtype : BlockKind.values()) {
            items.add(new ItemStack(this, 1, blockplanks$enumtype.getIndex()));

            if (flag)
                break;
        }
    }

    @Override
    public ColorPalette getPickBlock(BlockState state, ItemInventory target, BlockPos2 pos) {
        return ColorPalette.byKey((BlockKind) state.getValue(ageProperty));
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Inverse of getMetaFromState: the meta value is read as a BlockKind index.
        return getDefaultState().withProperty(ageProperty, BlockKind.byIndex(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((BlockKind) state.getValue(ageProperty)).getIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The container lists only ageProperty, the single property these state methods read and
        // write.
        return new BlockStateContainer(this, new NameLookup[]{ageProperty});
    }

    // XOR-decodes an obfuscated literal
    private static String decode(String text) {
        char key = 'g';
        char[] chars = text.toCharArray();

        // Same per-position XOR scheme as the other helpers, with its own key and seven constants.
        for (int index = 0; index < chars.length; ++index) {
            switch (index % 7) {
                case 0:
                    chars[index] = (char) (chars[index] ^ (key ^ 113));
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ (key ^ 40));
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ (key ^ 119));
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ (key ^ 23));
                    break;
                case 4:
                    chars[index] = (char) (chars[index] ^ (key ^ 94));
                    break;
                case 5:
                    chars[index] = (char) (chars[index] ^ (key ^ 23));
                    break;
                default:
                    chars[index] = (char) (chars[index] ^ (key ^ 44));
            }
        }

        return (new String(chars)).intern();
    }

}
