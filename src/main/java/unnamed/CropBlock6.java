/*
 * Block whose state holds one BlockKind value, read back by getAge and used as metadata, with one
 * creative-tab stack per kind and a ColorPalette chosen by kind for pick-block. Its ageProperty is
 * what AttachedPlantBlock writes when it turns into the hardened block, so the kind carries over
 * unchanged.
 */
package unnamed;

public class CropBlock6 extends Block {
    public static final NamedEnumLookup ageProperty = NamedEnumLookup.createAll(decode(""), BlockKind.class);

    public CropBlock6(BlockBehavior material) {
        super(material);
        setDefaultState(GameClock.baseState().withProperty(ageProperty, BlockKind.WHITE));
        setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    public int getAge(BlockState state) {
        // Returns the kind's index, the same number getMetaFromState stores.
        return ((BlockKind) state.getValue(ageProperty)).getIndex();
    }


    @Override
    public void fillCreativeTab(CreativeTabs tab, FilledList items) {
        boolean flag = Flags.isSkipped();

        // One stack per kind with its index as damage; the skip flag cuts the list to the first
        // kind.
        for (BlockKind blockplanks$enumtype : BlockKind.values()) {
            items.add(new ItemStack(this, 1, blockplanks$enumtype.getIndex()));
            if (flag)
                break;
        }
    }

    @Override
    public ColorPalette getPickBlock(BlockState state, ItemInventory target, BlockPos2 pos) {
        // Maps the stored kind to a ColorPalette entry through byKey.
        return ColorPalette.byKey((BlockKind) state.getValue(ageProperty));
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Reads meta as a BlockKind index, the inverse of getMetaFromState.
        return getDefaultState().withProperty(ageProperty, BlockKind.byIndex(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((BlockKind) state.getValue(ageProperty)).getIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new NameLookup[]{ageProperty});
    }

    // XOR-decodes an obfuscated literal
    private static String decode(String text) {
        char key = 16;
        char[] chars = text.toCharArray();

        // Each character is XORed with the key 16 combined with the constant for its index % 7,
        // then the result is interned.
        for (int index = 0; index < chars.length; ++index) {
            switch (index % 7) {
                case 0:
                    chars[index] = (char) (chars[index] ^ (key ^ 40));
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ (key ^ 94));
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ (key ^ 114));
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ (key ^ 11));
                    break;
                case 4:
                    chars[index] = (char) (chars[index] ^ (key ^ 85));
                    break;
                case 5:
                    chars[index] = (char) (chars[index] ^ (key ^ 67));
                    break;
                default:
                    chars[index] = (char) (chars[index] ^ (key ^ 25));
            }
        }

        return (new String(chars)).intern();
    }
}
