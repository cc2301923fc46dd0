/*
 * A block with one enum property whose values come from StoneBrickKind. It maps each variant to
 * and from its metadata number for dropped items, stored metadata and the creative listing. The
 * static initializer creates the property from a name built at class load, then caches four
 * variants' metadata in constants. Each state-to-number method reads VARIANT, so dropped item
 * damage and stored metadata always agree.
 */
package unnamed;

public class ServiceTypeX
        extends Block {
    public static final NamedEnumLookup VARIANT;
    public static final int FIRST_META;
    public static final int SECOND_META;
    public static final int THIRD_META;
    public static final int FOURTH_META;

    public ServiceTypeX() {
        super(BlockBehavior.GLASS_TINTED);
        // getStateFromMeta starts from this state, so every derived state begins at DEFAULT before
        // VARIANT is replaced.
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, StoneBrickKind.DEFAULT));
        this.setSoundType(SoundType.STONE);
    }

    @Override
    public int damageDropped(BlockState blockState) {
        // The dropped item's damage is the variant's metadata, the same number getMetaFromState
        // stores, so a dropped block keeps its variant.
        return ((StoneBrickKind)blockState.getValue(VARIANT)).getMetadata();
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList items) {
        // Builds one stack of size 1 per enum value, in declaration order, with the variant's
        // metadata as damage; when the flag is set the loop stops after the first.
        StoneBrickKind[] variants = StoneBrickKind.values();
        boolean flag = Flags.loopFlag();
        int length = variants.length;
        for (int i = 0; i < length; ++i) {
            StoneBrickKind variant = variants[i];
            items.add(new ItemStack(this, 1, variant.getMetadata()));
            if (flag) break;
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // What happens for a number that matches no variant is decided by
        // StoneBrickKind.byMetadata; this method adds no range check.
        return this.getDefaultState().withProperty(VARIANT, StoneBrickKind.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState blockState) {
        return ((StoneBrickKind)blockState.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The container holds only VARIANT, so that is the sole property the states of this block
        // carry.
        return new BlockStateContainer(this, new Property2[]{VARIANT});
    }

    static {
        // Decode the obfuscated property name
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (length > index) {
            // As in the other initializers, the key restarts at 7 for each character and cycles
            // through seven per-position constants.
            int key = 7;
            switch (index % 7) {
                case 0: {
                    key ^= 91;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 1: {
                    key ^= 95;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 2: {
                    key ^= 77;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 3: {
                    key ^= 4;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 4: {
                    key ^= 49;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 5: {
                    key ^= 120;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                default: {
                    key ^= 126;
                    chars[index] = (char)(chars[index] ^ key);
                }
            }
            ++index;
        }
        String name = new String(chars).intern();
        // Static initialization finishes before any constructor runs, so VARIANT exists when the
        // constructor sets the default state.
        VARIANT = PropertyEnum.create(name, StoneBrickKind.class);
        // These constants are copied from the variants once at class load.
        FIRST_META = StoneBrickKind.DEFAULT.getMetadata();
        SECOND_META = StoneBrickKind.MOSSY.getMetadata();
        THIRD_META = StoneBrickKind.CRACKED.getMetadata();
        FOURTH_META = StoneBrickKind.CHISELED.getMetadata();
    }
}
