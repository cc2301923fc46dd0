/*
 * A block whose single enum property VARIANT of BlockProperty drives every state-dependent answer.
 * Light opacity, light level, map colour and the metadata round trip all read the variant.
 * getStateFromMeta and getMetaFromState convert between meta numbers and variants through
 * BlockProperty.fromMeta and getMeta.
 */
package unnamed;

public class HeightmapType2 extends BlockBase {

    public static final NamedEnumLookup VARIANT;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // the first character is decoded before the length is checked
        do {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 91;
                    break;
                }
                case 1: {
                    mask = 59;
                    break;
                }
                case 2: {
                    mask = 39;
                    break;
                }
                case 3: {
                    mask = 82;
                    break;
                }
                case 4: {
                    mask = 85;
                    break;
                }
                case 5: {
                    mask = 51;
                    break;
                }
                default: {
                    mask = 90;
                    break;
                }
            }

            chars[index] = ((char) (chars[index] ^ (121 ^ mask)));
            index++;
        } while (index < length);

        VARIANT = PropertyEnum.create(new String(chars).intern(), BlockProperty.class);
    }

    public HeightmapType2() {
        // New blocks start as BlockProperty.DEFAULT until metadata picks another variant.
        this.setDefaultState(BlockBuilder.create().withProperty(HeightmapType2.VARIANT, BlockProperty.DEFAULT));
    }

    /**
     * Opacity reuses the variant's meta number rather than a separate value, so renumbering
     * variants also changes how much light each one stops.
     */
    @Override
    public int getLightOpacity(BlockState state) {
        return ((BlockProperty) state.getValue(HeightmapType2.VARIANT)).getMeta();
    }

    /**
     * gets a list of all sub blocks in this block based on the variants
     */
    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList list) {
        // With Flags.active set, the loop adds one stack per variant, using its meta as damage.
        // With the flag cleared, the break after the first add leaves only the first variant. If
        // there are no variants, no stacks are added, because the condition is checked before each
        // add.
        BlockProperty[] variants = BlockProperty.values();
        int count = variants.length;
        boolean active = Flags.active();
        int i = 0;
        while (i < count) {
            BlockProperty variant = variants[i];
            list.add(new ItemStack(this, 1, variant.getMeta()));
            ++i;
            if (!active) {
                break;
            }
        }
    }

    @Override
    public ColorPalette getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
        return ((BlockProperty) state.getValue(HeightmapType2.VARIANT)).getMapColor();
    }

    /**
     * fromMeta decides what an unknown meta maps to. getMetaFromState must return numbers that
     * fromMeta accepts, so stored blocks reload as the same variant.
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(HeightmapType2.VARIANT, BlockProperty.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((BlockProperty) state.getValue(HeightmapType2.VARIANT)).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property2[]{HeightmapType2.VARIANT});
    }

    @Override
    public int getLightValue(BlockState state) {
        return ((BlockProperty) state.getValue(HeightmapType2.VARIANT)).getLightValue();
    }
}
